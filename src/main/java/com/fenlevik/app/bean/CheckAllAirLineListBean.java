/*
 * Holds the flights of a route and day; each DataBean is one flight with its taxes, times, cities,
 * carrier, plane type and seat classes. Parsing fills the read-only fields. item_id, the contact
 * fields and the passenger count have setters, so the booking screen can add its own data before
 * passing the flight on. Serializable runs through every nested level because the flight object is
 * serialized whole.
 */
package com.fenlevik.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /v1/fuli/air_lines_list: the flights of a route and day
 * (CheckAllAirLineTicketsActivity). A flight travels as an intent extra
 * (AirLineTicketReServerActivity).
 */
public class CheckAllAirLineListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Java serialization walks every non-transient field, so airSeats and its seat list must be
     * Serializable too. A nested type that is not serializable would make putting the flight in an
     * intent fail with NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String item_id;
        private String flightNo;
        /**
         * Taxes and times are kept as text exactly as received; convert them before doing
         * arithmetic or comparing times.
         */
        private String adultFuelTax;
        private String adultAirportTax;
        private String date;
        private String depTime;
        private String arriTime;
        private String orgCityName;
        private String dstCityName;
        private String flightCompanyName;
        private String flightCompanyCode;
        private String planeType;
        private AirSeatsBean airSeats;
        /**
         * contact_name, contact_tel and passgerCount have setters but no getters here; they travel
         * inside the serialized object.
         */
        private String contact_name;
        private String contact_tel;
        /**
         * An int, so it reads 0 until setPassgerCount is called.
         */
        private int passgerCount;

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public String getFlightNo() {
            return flightNo;
        }

        public String getAdultFuelTax() {
            return adultFuelTax;
        }

        public String getAdultAirportTax() {
            return adultAirportTax;
        }

        public String getDate() {
            return date;
        }

        public String getDepTime() {
            return depTime;
        }

        public String getArriTime() {
            return arriTime;
        }

        public String getOrgCityName() {
            return orgCityName;
        }

        public String getDstCityName() {
            return dstCityName;
        }

        public String getFlightCompanyName() {
            return flightCompanyName;
        }

        public String getFlightCompanyCode() {
            return flightCompanyCode;
        }

        public String getPlaneType() {
            return planeType;
        }

        public AirSeatsBean getAirSeats() {
            return airSeats;
        }

        public void setContact_name(String contact_name) {
            this.contact_name = contact_name;
        }

        public void setContact_tel(String contact_tel) {
            this.contact_tel = contact_tel;
        }

        public void setPassgerCount(int passgerCount) {
            this.passgerCount = passgerCount;
        }

        public static class AirSeatsBean implements Serializable {
            private List<AirSeatBean> airSeat;

            public List<AirSeatBean> getAirSeat() {
                return airSeat;
            }

            public static class AirSeatBean implements Serializable {
                private String seatName;
                private String parPrice;
                private int seatNum;

                public String getSeatName() {
                    return seatName;
                }

                public String getParPrice() {
                    return parPrice;
                }

                public int getSeatNum() {
                    return seatNum;
                }
            }
        }
    }
}
