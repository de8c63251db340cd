// Stand-in for the app's backend: the area of train and air tickets, passengers and ticket orders.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The ticket paths. Flights and trains run every day on a stored timetable; the seats left on a
 * day are the timetable's seats less those of the orders not cancelled. Ticket orders: order_type
 * 1 train, 2 air; state/status 2/0 待支付, 2/1 处理中, 1/1 已完成, 9/0 已取消, 1/2 退款. What is to be
 * paid stands in the oil area's order store (type 7, same orderno) that PayAct pays from.
 */
public final class TravelApi extends Area {

    static final int TRAIN = 1;
    static final int AIR = 2;

    /** The ticket product that searches and orders name (train_items_list). */
    private final String itemId = "7001";

    private final List<Flight> flights = new ArrayList<>();
    private final List<Train> trains = new ArrayList<>();
    /** Frequent passengers per uid. */
    private final Map<String, List<Contact>> contacts = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private int nextContactId = 1;
    private int nextOrderId = 1;
    /** While set, no flight flies (air_lines_list finds none): for tests. */
    private boolean grounded;

    private static final class Cabin {
        final String name;
        final double price;
        final int seats;

        Cabin(String name, double price, int seats) {
            this.name = name;
            this.price = price;
            this.seats = seats;
        }
    }

    private static final class Flight {
        final String no, company, companyCode, plane, org, orgCity, dst, dstCity, dep, arri;
        final double airportTax, fuelTax;
        final List<Cabin> cabins;

        Flight(String no, String company, String plane, String org, String orgCity, String dst,
                String dstCity, String dep, String arri, double airportTax, double fuelTax, Cabin... cabins) {
            this.no = no;
            this.company = company;
            this.companyCode = no.substring(0, 2);
            this.plane = plane;
            this.org = org;
            this.orgCity = orgCity;
            this.dst = dst;
            this.dstCity = dstCity;
            this.dep = dep;
            this.arri = arri;
            this.airportTax = airportTax;
            this.fuelTax = fuelTax;
            this.cabins = Arrays.asList(cabins);
        }
    }

    private static final class Stop {
        final String station, city, arrive, depart;
        /** Minutes from the train's start. */
        final int minutes;

        Stop(String station, String city, String arrive, String depart, int minutes) {
            this.station = station;
            this.city = city;
            this.arrive = arrive;
            this.depart = depart;
            this.minutes = minutes;
        }
    }

    /** A train's seat type: its price for one stretch between two neighbouring stops. */
    private static final class SeatType {
        final String name;
        final double pricePerStretch;
        final int seats;

        SeatType(String name, double pricePerStretch, int seats) {
            this.name = name;
            this.pricePerStretch = pricePerStretch;
            this.seats = seats;
        }
    }

    private static final class Train {
        final String no;
        final List<Stop> stops;
        final List<SeatType> seats;

        Train(String no, List<Stop> stops, SeatType... seats) {
            this.no = no;
            this.stops = stops;
            this.seats = Arrays.asList(seats);
        }

        boolean gaotie() {
            return no.startsWith("G") || no.startsWith("D");
        }
    }

    private static final class Contact {
        final int id;
        final String name, phone, idCard;

        Contact(int id, String name, String phone, String idCard) {
            this.id = id;
            this.name = name;
            this.phone = phone;
            this.idCard = idCard;
        }
    }

    private static final class Order {
        int id;
        String orderno, uid, itemId, tripNo, date, seatName, startCity, endCity, startTime, arriveTime;
        String contactName, contactTel;
        int orderType, seat, state = 2, status = 0;
        double total;
        long addTime;
        final List<JSONObject> passengers = new ArrayList<>();
        backend.Order pay;

        /** Paid through PayAct: 2/0 becomes 2/1. */
        Order synced() {
            if (state == 2 && status == 0 && pay.status == backend.Order.PAID) {
                status = 1;
            }
            return this;
        }
    }

    TravelApi(BackendServer server) {
        super(server);
        flights.add(new Flight("CA1501", "中国国航", "738", "PEK", "北京", "SHA", "上海", "08:00", "10:15", 50, 0,
                new Cabin("经济舱", 680, 9), new Cabin("公务舱", 1880, 4), new Cabin("头等舱", 2960, 2)));
        flights.add(new Flight("MU5102", "东方航空", "333", "PEK", "北京", "SHA", "上海", "13:30", "15:40", 50, 0,
                new Cabin("经济舱", 590, 9), new Cabin("公务舱", 1760, 4)));
        flights.add(new Flight("CA1502", "中国国航", "738", "SHA", "上海", "PEK", "北京", "11:00", "13:20", 50, 0,
                new Cabin("经济舱", 700, 9), new Cabin("头等舱", 2960, 2)));
        flights.add(new Flight("CZ3100", "南方航空", "320", "PEK", "北京", "CAN", "广州", "09:10", "12:25", 50, 10,
                new Cabin("经济舱", 1020, 9), new Cabin("公务舱", 2700, 4)));
        trains.add(new Train("G1", Arrays.asList(
                new Stop("北京南", "北京", "----", "09:00", 0),
                new Stop("济南西", "济南", "10:32", "10:34", 92),
                new Stop("南京南", "南京", "12:40", "12:42", 220),
                new Stop("上海虹桥", "上海", "13:28", "----", 268)),
                new SeatType("二等座", 184.5, 20), new SeatType("一等座", 311, 10), new SeatType("商务座", 582, 3)));
        trains.add(new Train("D701", Arrays.asList(
                new Stop("北京", "北京", "----", "19:30", 0),
                new Stop("南京", "南京", "04:10", "04:16", 520),
                new Stop("上海", "上海", "07:24", "----", 714)),
                new SeatType("二等座", 150, 20), new SeatType("一等座", 240, 10)));
        trains.add(new Train("K101", Arrays.asList(
                new Stop("北京", "北京", "----", "17:50", 0),
                new Stop("济南", "济南", "22:44", "22:52", 294),
                new Stop("上海", "上海", "09:55", "----", 965)),
                new SeatType("硬座", 89.5, 30), new SeatType("硬卧", 152, 12)));
        trains.add(new Train("G2", Arrays.asList(
                new Stop("上海虹桥", "上海", "----", "09:00", 0),
                new Stop("南京南", "南京", "09:46", "09:48", 46),
                new Stop("北京南", "北京", "13:28", "----", 268)),
                new SeatType("二等座", 276.5, 20), new SeatType("一等座", 466.5, 10)));
    }

    @Override
    protected void register() {
        server.route("/v1/fuli/train_items_list", this::itemsList);
        server.route("/v1/fuli/ticket_city_list", this::cityList);
        server.route("/v1/fuli/air_lines_list", this::airLinesList);
        server.route("/v1/fuli/train_lines_list", this::trainLinesList);
        server.route("/v1/user/top_contacts", this::topContacts);
        server.route("/v1/user/add_contacts", this::addContact);
        server.route("/v1/user/del_contacts", this::delContact);
        server.route("/v1/order/transport_order_save", this::orderSave);
        server.route("/v1/order/transport_order_status_save", this::orderStatus);
        server.route("/v1/user/transport_order_lists", this::orderList);
        server.route("/v1/order/transport_order_cancel", this::orderCancel);
        // delete_order serves every kind of order; type 7 is a ticket order, the other types go on
        // to the handler another area added before this one.
        final BackendServer.Route other = server.routeOf("/v1/order/delete_order");
        server.route("/v1/order/delete_order", c -> c.intParam("type", 0) == 7 ? deleteOrder(c)
                : other != null ? other.handle(c) : fail("订单类型错误"));
    }

    // ---------------------------------------------------------------- search

    /** POST /v1/fuli/train_items_list: the id of the ticket product. */
    private Object itemsList(Call c) throws Exception {
        return ok("获取成功", new JSONObject().put("itemId", itemId));
    }

    /** POST /v1/fuli/ticket_city_list type (0 train, 1 air): the cities with stations or airports. */
    private Object cityList(Call c) throws Exception {
        Map<String, String> cities = new LinkedHashMap<>();
        int type = c.intParam("type", 0);
        if (type == 1) {
            for (Flight f : flights) {
                cities.put(f.orgCity, f.org);
                cities.put(f.dstCity, f.dst);
            }
        } else if (type == 0) {
            for (Train t : trains) {
                for (Stop s : t.stops) {
                    cities.put(s.city, s.city);
                }
            }
        }
        JSONArray data = new JSONArray();
        for (Map.Entry<String, String> e : cities.entrySet()) {
            data.put(new JSONObject().put("name", e.getKey()).put("code", e.getValue()));
        }
        return ok("获取成功", data);
    }

    /**
     * The day asked for, or null when it is not yyyy-MM-dd or lies before today (nothing runs
     * then).
     */
    private String runDay(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        sdf.setLenient(false);
        try {
            Date day = sdf.parse(date);
            String today = sdf.format(new Date(server.now()));
            return day.before(sdf.parse(today)) ? null : sdf.format(day);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Passengers booked on (trip, date, seat) by the orders not cancelled. */
    private int booked(String tripNo, String date, int seat) {
        int n = 0;
        for (Order o : orders) {
            if (o.tripNo.equals(tripNo) && o.date.equals(date) && o.seat == seat && o.state != 9
                    && !(o.state == 1 && o.status == 2)) {
                n += o.passengers.size();
            }
        }
        return n;
    }

    private JSONObject flightJson(Flight f, String date) throws Exception {
        JSONArray seats = new JSONArray();
        for (int i = 0; i < f.cabins.size(); i++) {
            Cabin cabin = f.cabins.get(i);
            seats.put(new JSONObject().put("seatName", cabin.name).put("parPrice", money(cabin.price))
                    .put("seatNum", Math.max(0, cabin.seats - booked(f.no, date, i))));
        }
        return new JSONObject().put("item_id", itemId).put("date", date).put("flightNo", f.no)
                .put("flightCompanyName", f.company).put("flightCompanyCode", f.companyCode)
                .put("planeType", f.plane).put("depTime", f.dep).put("arriTime", f.arri)
                .put("orgCityName", f.orgCity).put("dstCityName", f.dstCity)
                .put("adultAirportTax", money(f.airportTax)).put("adultFuelTax", money(f.fuelTax))
                .put("airSeats", new JSONObject().put("airSeat", seats));
    }

    /** POST /v1/fuli/air_lines_list start_addr, end_addr (airport codes), date: the day's flights. */
    private Object airLinesList(Call c) throws Exception {
        String start = c.param("start_addr", "");
        String end = c.param("end_addr", "");
        if (start.isEmpty() || end.isEmpty()) {
            return fail("请选择出发和到达城市");
        }
        String day = runDay(c.param("date", ""));
        JSONArray data = new JSONArray();
        if (day != null && !grounded) {
            for (Flight f : flights) {
                if (f.org.equals(start) && f.dst.equals(end)) {
                    data.put(flightJson(f, day));
                }
            }
        }
        return ok("获取成功", data);
    }

    /** The index of the train's first stop in this city at or after from, or -1. */
    private static int stopIn(Train t, String city, int from) {
        for (int i = from; i < t.stops.size(); i++) {
            if (t.stops.get(i).city.equals(city) || t.stops.get(i).station.equals(city)) {
                return i;
            }
        }
        return -1;
    }

    private JSONObject trainJson(Train t, int from, int to, String date) throws Exception {
        JSONArray seats = new JSONArray();
        for (int i = 0; i < t.seats.size(); i++) {
            SeatType s = t.seats.get(i);
            seats.put(new JSONObject().put("seatName", s.name).put("price", money(s.pricePerStretch * (to - from)))
                    .put("num", Math.max(0, s.seats - booked(t.no, date, i))));
        }
        JSONArray stations = new JSONArray();
        for (Stop s : t.stops) {
            stations.put(new JSONObject().put("station", s.station).put("arriveTime", s.arrive)
                    .put("startTime", s.depart));
        }
        int minutes = t.stops.get(to).minutes - t.stops.get(from).minutes;
        return new JSONObject().put("item_id", itemId).put("trainNo", t.no).put("date", date)
                .put("fromStation", t.stops.get(from).station).put("toStation", t.stops.get(to).station)
                .put("startTime", t.stops.get(from).depart).put("arriveTime", t.stops.get(to).arrive)
                .put("runTime", minutes / 60 + "小时" + minutes % 60 + "分")
                .put("seats", seats).put("stations", stations);
    }

    /**
     * POST /v1/fuli/train_lines_list start_addr, end_addr (cities or stations), date, gaotie (1:
     * G and D trains only): the trains that stop in the first before the second.
     */
    private Object trainLinesList(Call c) throws Exception {
        String start = c.param("start_addr", "");
        String end = c.param("end_addr", "");
        if (start.isEmpty() || end.isEmpty()) {
            return fail("请选择出发和到达城市");
        }
        String day = runDay(c.param("date", ""));
        boolean gaotie = c.intParam("gaotie", 0) == 1;
        JSONArray data = new JSONArray();
        if (day != null) {
            for (Train t : trains) {
                int from = stopIn(t, start, 0);
                int to = from < 0 ? -1 : stopIn(t, end, from + 1);
                if (to > 0 && (!gaotie || t.gaotie())) {
                    data.put(trainJson(t, from, to, day));
                }
            }
        }
        return ok("获取成功", data);
    }

    // ---------------------------------------------------------------- passengers

    private List<Contact> contactsOf(User u) {
        List<Contact> list = contacts.get(u.uid);
        if (list == null) {
            list = new ArrayList<>();
            contacts.put(u.uid, list);
        }
        return list;
    }

    /** POST /v1/user/top_contacts uid, token, page, page_size: the user's passengers. */
    private Object topContacts(Call c) throws Exception {
        User u = c.user();
        if (u == null) {
            return fail("请先登录");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Contact p : contactsOf(u)) {
            rows.add(new JSONObject().put("id", p.id).put("name", p.name).put("phone", p.phone).put("id_card", p.idCard));
        }
        return ok("获取成功", page(rows, c.page("page"), c.intParam("page_size", 16)));
    }

    /** POST /v1/user/add_contacts uid, token, name, phone, id_card. */
    private Object addContact(Call c) {
        User u = c.user();
        if (u == null) {
            return fail("请先登录");
        }
        String name = c.param("name", "");
        String phone = c.param("phone", "");
        String idCard = c.param("id_card", "").toUpperCase(Locale.ROOT);
        if (name.isEmpty()) {
            return fail("请输入乘客姓名");
        }
        if (!isPhone(phone)) {
            return fail("手机格式不正确");
        }
        if (!idCard.matches("\\d{17}[\\dX]")) {
            return fail("身份证号格式不正确");
        }
        for (Contact p : contactsOf(u)) {
            if (p.idCard.equals(idCard)) {
                return fail("该乘客已存在");
            }
        }
        contactsOf(u).add(new Contact(nextContactId++, name, phone, idCard));
        return ok("添加成功", null);
    }

    /** POST /v1/user/del_contacts uid, token, id. */
    private Object delContact(Call c) {
        User u = c.user();
        if (u == null) {
            return fail("请先登录");
        }
        int id = c.intParam("id", 0);
        for (Contact p : contactsOf(u)) {
            if (p.id == id) {
                contactsOf(u).remove(p);
                return ok("删除成功", null);
            }
        }
        return fail("乘客不存在");
    }

    // ---------------------------------------------------------------- orders

    /**
     * POST /v1/order/transport_order_save uid, token, order_type (1 train, 2 air), item_id,
     * trip_no, date, position (the seat or cabin), passengers "name,phone,id_card;…",
     * contact_name, contact_tel, and for a train start_addr and end_addr (its stations). The
     * total is computed from the timetable: a flight's cabin price plus airport and fuel tax, or a
     * train seat's price for the stretch, per passenger.
     */
    private Object orderSave(Call c) throws Exception {
        User u = c.user();
        if (u == null) {
            return fail("请先登录");
        }
        int type = c.intParam("order_type", 0);
        String date = runDay(c.param("date", ""));
        String tripNo = c.param("trip_no", "");
        int seat = c.intParam("position", -1);
        if (date == null) {
            return fail("过去的票无法预定");
        }
        if (c.param("contact_name", "").isEmpty() || c.param("contact_tel", "").isEmpty()) {
            return fail("请填写联系人");
        }
        Order o = new Order();
        for (String p : c.param("passengers", "").split(";")) {
            String[] f = p.split(",");
            if (f.length == 3 && !f[0].trim().isEmpty()) {
                o.passengers.add(new JSONObject().put("name", f[0].trim()).put("phone", f[1].trim()).put("id_card", f[2].trim()));
            }
        }
        if (o.passengers.isEmpty()) {
            return fail("请添加乘客信息");
        }
        double price;
        int left;
        if (type == AIR) {
            Flight flight = null;
            for (Flight f : flights) {
                if (f.no.equals(tripNo)) {
                    flight = f;
                }
            }
            if (flight == null || seat < 0 || seat >= flight.cabins.size()) {
                return fail("航班信息异常");
            }
            Cabin cabin = flight.cabins.get(seat);
            price = cabin.price + flight.airportTax + flight.fuelTax;
            left = cabin.seats - booked(tripNo, date, seat);
            o.seatName = cabin.name;
            o.startCity = flight.orgCity;
            o.endCity = flight.dstCity;
            o.startTime = flight.dep;
            o.arriveTime = flight.arri;
        } else if (type == TRAIN) {
            Train train = null;
            for (Train t : trains) {
                if (t.no.equals(tripNo)) {
                    train = t;
                }
            }
            int from = train == null ? -1 : stopIn(train, c.param("start_addr", ""), 0);
            int to = from < 0 ? -1 : stopIn(train, c.param("end_addr", ""), from + 1);
            if (to < 0 || seat < 0 || seat >= train.seats.size()) {
                return fail("车次信息异常");
            }
            SeatType s = train.seats.get(seat);
            price = s.pricePerStretch * (to - from);
            left = s.seats - booked(tripNo, date, seat);
            o.seatName = s.name;
            o.startCity = train.stops.get(from).station;
            o.endCity = train.stops.get(to).station;
            o.startTime = train.stops.get(from).depart;
            o.arriveTime = train.stops.get(to).arrive;
        } else {
            return fail("订单类型错误");
        }
        if (left < o.passengers.size()) {
            return fail("余票不足");
        }
        for (JSONObject p : o.passengers) {
            p.put("price", money(price));
        }
        o.id = nextOrderId++;
        o.uid = u.uid;
        o.orderType = type;
        o.itemId = c.param("item_id", itemId);
        o.tripNo = tripNo;
        o.date = date;
        o.seat = seat;
        o.contactName = c.param("contact_name", "");
        o.contactTel = c.param("contact_tel", "");
        o.total = price * o.passengers.size();
        o.pay = server.oil.newOrder(u, 7);
        o.pay.price = o.total;
        o.orderno = o.pay.orderno;
        o.addTime = server.nowSeconds();
        orders.add(o);
        return ok("下单成功", new JSONObject().put("orderno", o.orderno));
    }

    private Order orderOf(User u, String orderno) {
        for (Order o : orders) {
            if (o.uid.equals(u.uid) && o.orderno.equals(orderno)) {
                return o.synced();
            }
        }
        return null;
    }

    /**
     * POST /v1/order/transport_order_status_save uid, token, orderno: the order once its seats
     * are held (at once here); 201 for an order the user does not have.
     */
    private Object orderStatus(Call c) throws Exception {
        User u = c.user();
        Order o = u == null ? null : orderOf(u, c.param("orderno", ""));
        if (o == null) {
            return reply(201, "订单不存在", null);
        }
        return ok("预定成功", new JSONObject().put("orderno", o.orderno).put("total_pay_cash", twoDecimals(o.total))
                .put("state", o.state).put("status", o.status).put("passenger", new JSONArray(o.passengers)));
    }

    /**
     * POST /v1/user/transport_order_lists uid, token, order_type, state, status (-1: any), page,
     * page_size: the user's ticket orders, newest first.
     */
    private Object orderList(Call c) throws Exception {
        User u = c.user();
        if (u == null) {
            return fail("请先登录");
        }
        int type = c.intParam("order_type", -1);
        int state = c.intParam("state", -1);
        int status = c.intParam("status", -1);
        List<JSONObject> rows = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i).synced();
            if (o.uid.equals(u.uid) && (type <= 0 || o.orderType == type) && (state == -1 || o.state == state)
                    && (status == -1 || o.status == status)) {
                rows.add(new JSONObject().put("id", o.id).put("orderno", o.orderno).put("order_type", o.orderType)
                        .put("total_pay_cash", twoDecimals(o.total)).put("state", o.state).put("status", o.status)
                        .put("trip_no", o.tripNo).put("start_city", o.startCity).put("end_city", o.endCity)
                        .put("date", o.date).put("start_time", o.startTime).put("seat_name", o.seatName)
                        .put("passenger_num", o.passengers.size()).put("add_time", String.valueOf(o.addTime)));
            }
        }
        return ok("获取成功", page(rows, c.page("page"), c.intParam("page_size", 15)));
    }

    /**
     * POST /v1/order/transport_order_cancel uid, token, orderno: an unpaid order (2/0) is
     * cancelled (9/0); a paid one still being ticketed (2/1) is refunded (1/2).
     */
    private Object orderCancel(Call c) {
        User u = c.user();
        if (u == null) {
            return fail("请先登录");
        }
        Order o = orderOf(u, c.param("orderno", ""));
        if (o == null) {
            return fail("订单不存在");
        }
        if (o.state == 2 && o.status == 0) {
            o.state = 9;
            o.pay.status = backend.Order.CANCELLED;
            return ok("订单已取消", null);
        }
        if (o.state == 2 && o.status == 1) {
            o.state = 1;
            o.status = 2;
            return ok("订单已取消，票款将原路退回", null);
        }
        return fail("该订单不能取消");
    }

    /** POST /v1/order/delete_order uid, token, type 7, id: only a cancelled order goes. */
    private Object deleteOrder(Call c) {
        User u = c.user();
        if (u == null) {
            return fail("请先登录");
        }
        int id = c.intParam("id", 0);
        for (Order o : orders) {
            if (o.uid.equals(u.uid) && o.id == id) {
                if (o.state != 9) {
                    return fail("该订单不能删除");
                }
                orders.remove(o);
                return ok("删除成功", null);
            }
        }
        return fail("订单不存在");
    }

    // ---------------------------------------------------------------- test access

    /** Marks the order paid (2/1, being ticketed): for tests only; billing answers unpaid. */
    public synchronized void setPaid(String orderno) {
        for (Order o : orders) {
            if (o.orderno.equals(orderno)) {
                o.status = 1;
            }
        }
    }

    /** Grounds every flight (true) or lets them fly again (false): for tests. */
    public synchronized void setGrounded(boolean grounded) {
        this.grounded = grounded;
    }

    // ---------------------------------------------------------------- plumbing

    /** 680 → "680", 553.5 → "553.5". */
    private static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(Math.round(v * 100) / 100.0);
    }

    /** Two decimals, as the order totals are shown. */
    private static String twoDecimals(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }
}
