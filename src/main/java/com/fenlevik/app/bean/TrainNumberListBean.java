/*
 * Holds the train list reply: a status code and message with a list of DataBean trains, each
 * carrying its seat classes and its stops as nested lists. Only getters read it, and item_id is
 * the one field with a setter, so every other value stays as whatever filled the object. The
 * nested types are Serializable so that a single train can travel on its own, apart from the outer
 * reply, which is not.
 */
package com.fenlevik.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Trains between two stations on a day (/v1/fuli/train_lines_list), with their seats and stops.
 */
public class TrainNumberListBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable together with SeatBean and StationBean, because Java serialization writes the
     * whole object graph and the seats and stations lists would fail to serialize if their
     * elements were not.
     */
    public static class DataBean implements Serializable {
        private String item_id;
        private String trainNo;
        private String date;
        private String fromStation;
        private String toStation;
        private String startTime;
        private String arriveTime;
        private String runTime;
        private List<SeatBean> seats;
        private List<StationBean> stations;

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public String getTrainNo() {
            return trainNo;
        }

        public String getDate() {
            return date;
        }

        public String getFromStation() {
            return fromStation;
        }

        public String getToStation() {
            return toStation;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getArriveTime() {
            return arriveTime;
        }

        public String getRunTime() {
            return runTime;
        }

        public List<SeatBean> getSeats() {
            return seats;
        }

        public List<StationBean> getStations() {
            return stations;
        }

        /**
         * One seat class of the train; price stays text, while num is a plain int that is 0 unless
         * filled.
         */
        public static class SeatBean implements Serializable {
            private String seatName;
            private String price;
            private int num;

            public String getSeatName() {
                return seatName;
            }

            public String getPrice() {
                return price;
            }

            public int getNum() {
                return num;
            }
        }

        /**
         * A stop on the route; its times are separate from the train's own startTime and
         * arriveTime on DataBean.
         */
        public static class StationBean implements Serializable {
            private String station;
            private String arriveTime;
            private String startTime;

            public String getStation() {
                return station;
            }

            public String getArriveTime() {
                return arriveTime;
            }

            public String getStartTime() {
                return startTime;
            }
        }
    }
}
