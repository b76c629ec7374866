/*
 * Stand-in for the shop's server, which can't be had: a plain HTTP server on loopback that lets
 * the app's code run. It answers POST <role>/<entity path>/<verb>.do with the JSON body the app
 * sends, in the envelope BaseBean reads (code 0 on success, msg, data as JSON text writing each object in full, totalPage,
 * currentPage), and keeps records per entity in memory, loaded at start from seed.json beside it
 * (and the records of any seed-*.json there). Its rules:
 * - list*, *list (servicinglist) and *History (usedGoodsHistory) read a page of the records, keeping
 *   to those whose *Number, *Id, status, state, orderStatus, companySale, companyBuy and type fields
 *   agree with the ones posted (empty, or an *Id or type of 0, meaning all), whose goodsName and
 *   companyName hold the ones posted, and that hold a posted keyword in one of their text fields;
 *   info and get* read one record (a get of a plural noun reads the list). listIn and listOut (inout)
 *   keep to the slips of their kind ("in", "out"); a posted shared 1 or 0 keeps to isShare S1 or S0;
 *   task/listNoPg, the open tasks, to those with no jishiId; servicinglist, one order's items, drops
 *   the records lacking the posted orderNumber too.
 * - add*, save*, edit*, update*, del*, delete* and remove (outWelcome/remove) change the store. A
 *   record added gets orgId, createdBy and createdTime, starting from the defaults seeded under "<entity>/new"
 *   (taskGoods/new), in which {id} stands for its id, {name} for the caller's name, {orgId} and {org} for
 *   the caller's company's id and name (outWelcome/new's outNumber OUT{id}). Names for codes: a posted field
 *   naming an option or a record by its id or value gives, on an add or another verb's merge
 *   (outWelcome/changeJishi), the field its screens read, from the list the app's picker loads (a seeded
 *   answer, or an entity's records), for that entity or for the posted lines: the table NAMED. outMember the
 *   staff's name as outMemberName, goodsCategoryId categoryName, warehouse's type typeText, carUser's level
 *   levelName, accountType accountTypeName and accountTypeText, provinceId provinceName, open/member's
 *   education educationText, expenseType the bxFyType option's name, a check list line's checkdBy the staff's
 *   name, a cart line's part its company as companySale, receivingAddressId the whole address, a part's servicingId
 *   its repair item's (carServicing) orderNumber, carNumber and technician (jishi) as staffName. A field listed
 *   in SUMS is the sum of the posted lines' (an expense claim's amount). A staff member's posted roles also
 *   stand as roleId. Posted fields that the record itself lacks, all of them, go into the nested object
 *   holding each (open/edit's cate and code into baseInfo). An add posting one list of the entity's own
 *   kind of objects (taskGoods/add's servicingGoods) adds each as its own record; other posted lists are fields of the one record
 *   (mallOrder/addBuyOrder's cartGoodsList). clear (notice/clear) empties the entity. An add naming a
 *   stock record by inventoryId (taskGoods/add, ptOrder/add) takes from that goodsInventory record
 *   the part's name, code, warehouse, shelf, price and count, in the fields its own kind of record
 *   holds (ptOrder's goodsCode and numBook). taskGoods/del names its record by servicingGoodsId.
 * - A line verb changes the holding record's list: xsOrder addGoods, editItem and deleteItem change its itemList, carUser
 *   addOther, editOther and delOther its other (contacts). An add names its holder by the posted user or order id (userId,
 *   id), the others name the line by its id; no record of the call's own kind is made or deleted. A line taken from stock
 *   (xsOrder/addGoods' goodsInventoryId, xsOrder/add's goodsList by inventoryId) carries the stock record's name, code,
 *   warehouse and price as FROM_STOCK gives them (one of it, unless posted; a posted price is its unitPrice);
 *   mallOrder/addBuyOrder's cart lines become its goodsList as name, num, price and remark.
 * - Sums are worked out where the screens read them (lists and info): a taskGoods' amount is numApply × unitPrice; an
 *   xsOrder's goodsItemNum, goodsNum and goodsAmount and a mallOrder's countItem, countNum and amountTotal count its lines;
 *   an order with carServicing items has, in its nested order, amountGs of its AT_KH items' amounts (as CarOfferActivity
 *   counts them), amountCl of their parts' amounts and amountReal of the two (also its own amountReal).
 * - Posted picture keys are stored as pictures with a path (files/<key>) and a numeric id and resourceId, as open/submit
 *   stores them, in the field each screen reads: carInfo/add's pics as picList, goods/updatePic's pics [{id, name}] as pics,
 *   task/edit's and carServicingHgz/edit's groups [{ruleName, ruleType, pics}] as picsList [{name, ruleName, ruleType,
 *   list}]; carWelcome/addPics keeps its pictures under the order's number for listPics ("carWelcome/listPics").
 * - get of an entity with records under "<entity>/record" (tools/get) is a receive: the num posted
 *   goes off the stock of the record named by <entity>Id (toolsId), and a receive record (its name,
 *   the num, the staff posted by staffId with the name of their staff record or login, the time)
 *   is added under "<entity>/record".
 * - A call posting goodsInventoryId with a shelf's name (goodsInventory/setShelfSpace) or id
 *   (shelfSpace/goodsOn) puts that stock record on the shelf: it keeps the shelf's name, and the
 *   shelf named (by id, or by name in the stock record's warehouse) lists it in its goodsInventoryList. A part is on one shelf at a time: putting it on a shelf takes it
 *   off the others' goodsInventoryList, and goodsDel (shelfSpace/goodsDel, naming the stock record by id) takes it off and
 *   clears its shelfSpace.
 * - batchAdd (shelfSpace/batchAdd) adds a record for each number of the ranges oneBegin-oneEnd,
 *   twoBegin-twoEnd and thirdBegin-thirdEnd, named by biaoshi and the numbers ("A-1-2-1").
 * - submit posting an itemId (open/submit) stores the item in the record's itemRecordList, in place
 *   of the one before it, with the cate of its item in itemList and its pics' addresses as
 *   picsList, and answers with it. qaPaper/submit stores the answer as the profile of the paper's node named by profileId
 *   and recounts numTodo (numTotal less the nodes answered).
 * - carWelcome/add answers the new record's orderNumber (carWelcome/new's JC{id}) and opens the order
 *   under it (order/new's SOS1 待报价, its car and customer also in its nested order, the carWelcome
 *   nested); the car it names is isInFactory 1, and the booking posted as appointmentNumber leaves AS2
 *   for AS3 已接车. carInfo/add posting a stored car's carNumber updates that car. A car's copy under
 *   "carInfo", which carInfo/match answers, holds what the car holds. An add posting servicingItemIds
 *   (carServicing/add) adds a record for each item it names of those under "<entity>/item" that the posted orderNumber's records lack, with that
 *   item's fields, servicingItemId and servicingName. An order's info lists the carServicing
 *   records holding its orderNumber among its servicingList and servicingTaskList, each item listing its parts (taskGoods
 *   by servicingId) as its servicingGoodsList.
 * - outWelcome/checkUsed answers the carWelcome record holding the posted outNumber, or nothing.
 * - Any other verb merges the posted fields into the record it names; naming none, it reads the
 *   first that agrees with the fields posted, as info does, and merges into it if it holds one of
 *   them (orderNumber). The record it merges into then takes the next state seeded for the call
 *   under "next" in seed.json as "<entity>/<verb>" (outWelcome/go: status OUTS2); a form keyed by
 *   verdict (order/doZhijian's C1 and C2) gives the one the posted state names, and a nested
 *   object's fields go into the record's own (the order nested in an order's record). An order verb's posted fields also go
 *   into the nested order (doJiesuan's amountReduceTotal, doBaojia's amountReduce), before its next state. A next form's
 *   values fill in {name} and {me} (the caller's name and id), {now}, a posted {x} and {x.name} (the
 *   name of the staff member x names) (task/receiveTask, changeTask: jishi, jishiId); a pair of values
 *   turns the field to the other (mallGoods/share's isShare); a list's entries go into the record's list
 *   (expenseOrder/doCheck's checkList), into its entry of the same name (the checker's own) or as new ones; a verdict
 *   may be posted as checkState too, by a check whose posted fields (its remark) go only into the form's entries, not
 *   into the record.
 * - Naming no id, a call names its record by a field of NAMES (taskId; goodsInventoryId, a stock record:
 *   mallGoods/share), or by its posted *Number fields alone (expenseOrder/doCheck's expenseNumber);
 *   a list of those ids (taskIds) or of lines naming their records (taskGoods/doReturn's returnOrders
 *   by servicingGoodsId) acts on each; order/doBackWG's servicingIds name the order whose info lists
 *   them. ACTS_ON names calls acting on another entity's records (taskGoods/inCheck: an inout slip). A
 *   posted count of ADDED is added to its field (returnNum to numReturn). A task's remark, jishi,
 *   jishiId and picsList go to the carServicing record its orderCarServicingId names too.
 * - A call with a slip form seeded under "<entity>/<verb>/slip" (taskGoods/doChuku: a 领料出仓 slip CK{id};
 *   doReturn: a 退料入仓 slip RK{id}) adds an inout record for each part it names (by ids, by its line,
 *   or each holding the posted fields: doChuku's servicingId, and the form's "of" fields: doChuku's
 *   parts 待出库, C0), with the part's fields of FROM_PART.
 * - carUser/income and incomeByOrderNumber take the amount, and the unpaid sum of the orders named
 *   (taken off the list under "carUser/incomeOrderList"), off the customer's amountPay; income adds the
 *   amount to the balance record named by balanceId.
 *   carServicing/setTasker sets on each record named in servicingIds the workers' staff names as
 *   jishi, and each field of its next state once for each worker, comma-separated.
 * - Naming no id, a call whose own path has records seeded under it ("count/wxBoard", "/countCar"
 *   for a top-level verb; one role's own first: "appJishi/index") answers their first element; a
 *   list there ("carInfo/history": [[..]]) is narrowed as lists are.
 * - Records seeded under a sub-noun ("open/member") are the entity of its verbs (open/memberList,
 *   memberAdd, memberEdit, memberDel; carServicing/itemAdd, itemlist).
 *   A list of a sub-noun (goodsInventory/listRecord) reads those seeded under it ("goodsInventory/record").
 * - login checks the seeded staff and hands out a token that every later call must carry (except
 *   the app/ version and config calls); a call posting newPwd changes the caller's password
 *   (staff/editPwd) if oldPwd is the current one.
 * - Files uploaded to /upload (with an upload token from .../uploadToken.do) are served back by
 *   GET /files/<key>.
 * - The outside services the app calls by their own addresses (MyApp's settings point them here)
 *   answer at those addresses' paths: Api/check_ticket checks a "ticket" record by its ticket_sn
 *   once (code 0, then marked used; used or unknown: code 1 with a msg); BaiduOcr/get_tx_sign hands
 *   out a sign; ocr/plate and ocr/drivinglicence, carrying a sign, are a plain stand-in for the
 *   text recognition, which can't be had here: they read nothing from the image and answer the
 *   recognised items held in the store under their path (车牌; the licence's fields).
 * Run on its own: java com.taldetor.backend.Backend [port].
 */
package com.taldetor.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Backend {

    private static final String[] ROLES = {"appGuwen", "appJishi", "appCangku", "appBoss"};

    private final HttpServer server;
    private final String seedText;
    /** records by entity name */
    private final Map<String, JSONArray> store = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> tokens = new ConcurrentHashMap<>();
    private final Set<String> uploadTokens = ConcurrentHashMap.newKeySet();
    private final Set<String> signs = ConcurrentHashMap.newKeySet();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final Map<String, JSONObject> overrides = new ConcurrentHashMap<>();
    private JSONObject seed;

    public Backend(int port) throws IOException {
        this(port, seedText());
    }

    public Backend(int port, String seedText) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.seedText = seedText;
        server.createContext("/", this::handle);
        reset();
    }

    private static Path seedPath() {
        Path path = Paths.get("stubs/backend/seed.json");
        return Files.exists(path) ? path : Paths.get(System.getProperty("backend.seed", "seed.json"));
    }

    /** seed.json, with the records of each seed-*.json beside it added in. */
    private static String seedText() throws IOException {
        Path seed = seedPath();
        JSONObject all = JSON.parseObject(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8));
        try (java.util.stream.Stream<Path> more = Files.list(seed.toAbsolutePath().getParent())) {
            for (Path path : (Iterable<Path>) more.sorted()::iterator) {
                if (path.getFileName().toString().matches("seed-.*\\.json")) {
                    JSONObject records = JSON.parseObject(new String(Files.readAllBytes(path), StandardCharsets.UTF_8))
                            .getJSONObject("records");
                    for (String entity : records.keySet()) {
                        JSONArray list = all.getJSONObject("records").getJSONArray(entity);
                        if (list == null) {
                            all.getJSONObject("records").put(entity, records.getJSONArray(entity));
                        } else {
                            list.addAll(records.getJSONArray(entity));
                        }
                    }
                }
            }
        }
        return all.toJSONString();
    }

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        backend.start();
        System.out.println("backend stand-in at " + backend.baseUrl());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The address the app's MyApp.baseUrl is pointed at, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Back to the seed data: records, logins, uploads. */
    public synchronized void reset() {
        seed = JSON.parseObject(seedText.replace("${base}", baseUrl()));
        store.clear();
        JSONObject records = seed.getJSONObject("records");
        for (String entity : records.keySet()) {
            store.put(entity, JSON.parseArray(records.getJSONArray(entity).toJSONString()));
        }
        tokens.clear();
        uploadTokens.clear();
        files.clear();
        requests.clear();
        posted.clear();
        overrides.clear();
        pictures.clear();
    }

    /** The records the store holds for an entity (live, so tests can read or change them). */
    public JSONArray records(String entity) {
        return store.computeIfAbsent(entity, k -> new JSONArray());
    }

    public byte[] file(String key) {
        return files.get(key);
    }

    /** Stores a file as an upload would, to be served by GET /files/<key>. */
    public void putFile(String key, byte[] data) {
        files.put(key, data);
    }

    /** The paths of the .do calls (and the outside services' calls) received since the last reset, in order (a copy, so a test may read it while calls arrive). */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** The fields posted by the last call to a path (e.g. "appBoss/carUser/income") since the last reset. */
    public JSONObject posted(String path) {
        return posted.get(path);
    }

    private final Map<String, JSONObject> posted = new ConcurrentHashMap<>();

    /**
     * The next call to this path (e.g. "appGuwen/index") gets this reply instead, as the real
     * server would send it: {"status": 500} answers with that HTTP status and no body.
     */
    public void replyOnce(String path, JSONObject reply) {
        overrides.put(path, reply);
    }

    /** How many calls are being answered right now. */
    public int active() {
        return active.get();
    }

    private final java.util.concurrent.atomic.AtomicInteger active = new java.util.concurrent.atomic.AtomicInteger();

    private void handle(HttpExchange exchange) throws IOException {
        active.incrementAndGet();
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("files/")) {
                byte[] data = files.get(path.substring("files/".length()));
                send(exchange, data == null ? 404 : 200, data == null ? new byte[0] : data);
            } else if (path.equals("upload")) {
                upload(exchange);
            } else if (path.equals("Api/check_ticket") || path.equals("BaiduOcr/get_tx_sign") || path.startsWith("ocr/")) {
                requests.add(path);
                send(exchange, 200, service(path, exchange).getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith(".do") && overrides.containsKey(path.substring(0, path.length() - 3))) {
                requests.add(path.substring(0, path.length() - 3));
                JSONObject reply = overrides.remove(path.substring(0, path.length() - 3));
                send(exchange, reply.getIntValue("status") > 0 ? reply.getIntValue("status") : 200,
                        reply.containsKey("status") ? new byte[0] : reply.toJSONString().getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith(".do")) {
                requests.add(path.substring(0, path.length() - 3));
                JSONObject body = JSON.parseObject(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
                posted.put(path.substring(0, path.length() - 3), body == null ? new JSONObject() : (JSONObject) body.clone());
                JSONObject reply = api(path.substring(0, path.length() - 3), body == null ? new JSONObject() : body,
                        exchange.getRequestHeaders().getFirst("token"));
                send(exchange, 200, JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, new byte[0]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            active.decrementAndGet();
        }
    }

    /** The outside services, at their own addresses' paths: the ticket check, the recognition sign, the recognition. */
    private synchronized String service(String path, HttpExchange exchange) throws IOException {
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        if (path.startsWith("BaiduOcr/")) {
            String sign = UUID.randomUUID().toString();
            signs.add(sign);
            return sign;
        } else if (path.startsWith("ocr/")) {
            // plain stand-in for the text recognition: the items held under the path, whatever the image
            if (!signs.contains(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")))) {
                return reply(-1, "签名无效", null).toJSONString();
            }
            JSONObject reply = reply(0, "OK", null);
            reply.put("data", new JSONObject().fluentPut("items", records(path)));
            return reply.toJSONString();
        }
        JSONObject form = new JSONObject();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(kv[0], kv.length > 1 ? java.net.URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        for (Object o : records("ticket")) {
            JSONObject ticket = (JSONObject) o;
            if (ticket.getString("ticket_sn").equals(form.getString("ticket_sn"))) {
                if (ticket.getBooleanValue("used")) {
                    return reply(1, "该券已核销", null).toJSONString();
                }
                ticket.putAll(form);
                ticket.put("used", true);
                return reply(0, "核销成功", null).toJSONString();
            }
        }
        return reply(1, "券码不存在", null).toJSONString();
    }

    /** One call as the app makes it: path without .do, the posted fields, the token header. */
    public synchronized JSONObject api(String path, JSONObject body, String token) {
        String[] parts = path.split("/");
        String role = parts[0];
        String verb = parts[parts.length - 1];
        String entityPath = String.join("/", java.util.Arrays.copyOfRange(parts, 1, parts.length - 1));
        if (verb.equals("login")) {
            return login(role, body);
        }
        JSONObject staff = token == null ? null : tokens.get(token);
        if (staff == null && !role.equals("app")) {
            return reply(401, "登录已失效，请重新登录", null);
        }
        if (verb.equals("uploadToken")) {
            String uploadToken = UUID.randomUUID().toString();
            uploadTokens.add(uploadToken);
            return reply(0, "成功", uploadToken);
        }
        if (staff != null && body.containsKey("newPwd")) {
            // a password change (staff/editPwd): checked against oldPwd, it is what the next login checks
            if (!staff.getString("password").equals(body.getString("oldPwd"))) {
                return reply(1, "原密码错误", null);
            }
            staff.put("password", body.getString("newPwd"));
            return reply(0, "修改成功", null);
        }
        String noun = entityName(entityPath, verb);
        JSONArray records = records(noun);
        JSONArray answer = store.containsKey(path) ? store.get(path) : store.get(entityPath + "/" + verb);
        if (answer != null && !answer.isEmpty() && idOf(body) == null && answer.get(0) instanceof JSONArray) {
            return list(answer.getJSONArray(0), body); // a list seeded there ("carInfo/history": [[..]]) narrows as lists do
        } else if (answer != null && !answer.isEmpty() && idOf(body) == null) {
            // the answer seeded under the call's own path ("carUser/count": [{..}], "count/performanceTotal": [2000.5])
            JSONObject reply = reply(0, "成功", json(answer.get(0)));
            reply.put("totalPage", 1);
            reply.put("currentPage", 1);
            return reply;
        }
        java.util.regex.Matcher sub = java.util.regex.Pattern.compile("([a-z]+)(List|list|Add|Edit|Del)").matcher(verb);
        boolean subNoun = sub.matches() && store.containsKey(entityPath + "/" + sub.group(1));
        String entity = subNoun ? entityPath + "/" + sub.group(1) : noun;
        if (subNoun) {
            // records seeded under a sub-noun ("open/member") are what its verbs act on (memberList, memberAdd, memberEdit, memberDel,
            // carServicing/itemlist)
            records = records(entity);
            verb = sub.group(2).toLowerCase();
        }
        java.util.regex.Matcher of = java.util.regex.Pattern.compile("list([A-Z])([a-z]+)").matcher(verb);
        if (of.matches() && store.containsKey(entityPath + "/" + of.group(1).toLowerCase() + of.group(2))) {
            // and a list of a sub-noun (goodsInventory/listRecord) reads the records seeded under it ("goodsInventory/record")
            records = records(entityPath + "/" + of.group(1).toLowerCase() + of.group(2));
        }
        for (String[] on : ACTS_ON) {
            records = (entityPath + "/" + verb).equals(on[0]) ? records(on[1]) : records; // taskGoods/inCheck rejects an inout slip
        }
        JSONObject stock = byId(records("goodsInventory"), body.get("goodsInventoryId"));
        for (String[] field : PICS) {
            if (path.endsWith(field[0]) && body.containsKey(field[1])) {
                body.put(field[2], pictures(body.get(field[1]))); // posted picture keys stored as pictures with a path
            }
        }
        java.util.regex.Matcher line = java.util.regex.Pattern.compile("(add|edit|del|delete)(Goods|Item|Other)").matcher(verb);
        if (line.matches() && LINES.containsKey(entity)) {
            // a line verb (xsOrder/addGoods, carUser/editOther) changes the list of the record holding the line: named by the
            // posted user or order id on an add, by the line's id otherwise
            String field = LINES.get(entity);
            boolean add = line.group(1).equals("add");
            JSONObject holder = add ? byId(records, body.containsKey("userId") ? body.get("userId") : body.get("id"))
                    : records.stream().map(r -> (JSONObject) r).filter(r -> byId(lines(r, field), body.get("id")) != null).findFirst().orElse(null);
            if (holder == null) {
                return reply(1, "记录不存在", null);
            }
            JSONObject one = add ? stockLine(body.get("goodsInventoryId")) : byId(lines(holder, field), body.get("id"));
            if (add) {
                if (body.containsKey("goodsInventoryId")) {
                    one.put("num", 1); // a part added from stock: one of it, at its price
                }
                one.putAll(body);
                one.put("id", nextLineId(records, field));
                lines(holder, field).add(one);
            } else if (line.group(1).startsWith("del")) {
                lines(holder, field).remove(one);
            } else {
                one.putAll(body);
                if (body.containsKey("price") && one.containsKey("unitPrice")) {
                    one.put("unitPrice", body.get("price")); // a posted price is the line's unitPrice
                }
            }
            sum(entity, holder);
            return reply(0, "成功", json(one));
        }
        if (verb.equals("get") && store.containsKey(entityPath + "/record")) {
            // get (tools/get) is a receive: the num goes off the record's stock, and a receive record is added
            JSONObject item = byId(records, body.get(entity + "Id"));
            item.put("num", item.getDoubleValue("num") - body.getDoubleValue("num"));
            JSONObject receive = new JSONObject(true);
            receive.put("id", nextId(records(entityPath + "/record")));
            receive.putAll(body);
            receive.put(entity + "Name", item.get("name"));
            receive.put("staffName", nameOf("staff", body.get("staffId")));
            receive.put("createdTime", now());
            records(entityPath + "/record").add(receive);
            return reply(0, "成功", json(receive));
        } else if (stock != null && (body.containsKey("shelfSpaceName") || body.containsKey("shelfSpaceId"))) {
            // a stock record put on a shelf (setShelfSpace by its name, goodsOn by its id): that shelf alone lists it
            JSONObject shelf = body.containsKey("shelfSpaceId") ? byId(records("shelfSpace"), body.get("shelfSpaceId"))
                    : records("shelfSpace").stream().map(r -> (JSONObject) r).filter(r -> java.util.Objects.equals(r.getString("name"), body.getString("shelfSpaceName"))
                    && java.util.Objects.equals(r.getString("warehouseId"), stock.getString("warehouseId"))).findFirst().orElse(null);
            offShelves(stock.get("id"));
            stock.put("shelfSpace", shelf == null ? body.get("shelfSpaceName") : shelf.get("name"));
            if (shelf != null) {
                ((JSONArray) shelf.computeIfAbsent("goodsInventoryList", k -> new JSONArray())).add(stock.clone());
            }
            return reply(0, "成功", json(stock));
        } else if (verb.equals("goodsDel")) {
            // goodsDel (shelfSpace/goodsDel) takes the stock record named by id off its shelf
            offShelves(body.get("id"));
            JSONObject off = byId(records("goodsInventory"), body.get("id"));
            if (off != null) {
                off.put("shelfSpace", "");
            }
            return reply(0, "成功", null);
        } else if (verb.equals("addPics")) {
            // carWelcome/addPics keeps its pictures under the order's number, for listPics
            JSONArray pics = store.get(entityPath + "/listPics").getJSONArray(0);
            pics.removeIf(p -> body.getString("orderNumber").equals(((JSONObject) p).getString("orderNumber")));
            body.getJSONArray("picList").forEach(p -> pics.add(((JSONObject) p).fluentPut("orderNumber", body.get("orderNumber"))));
            return reply(0, "成功", null);
        } else if (verb.equals("submit") && body.containsKey("profileId")) {
            // qaPaper/submit: the answer is the profile of the paper's node named by profileId; numTodo counts the nodes left
            JSONObject paper = byId(records, body.get("userPaperId"));
            JSONObject node = node(paper.getJSONArray("paper"), body.get("profileId"));
            node.put("profile", body);
            paper.put("numTodo", paper.getIntValue("numTotal") - JSON.toJSONString(paper.get("paper")).split("\"profile\"", -1).length + 1);
            return reply(0, "成功", json(body));
        } else if (verb.equals("batchAdd")) {
            // batchAdd (shelfSpace/batchAdd): a record for each number of the three posted ranges, named "A-1-2-1"
            List<String> names = java.util.Collections.singletonList(body.getString("biaoshi"));
            for (String range : new String[]{"one", "two", "third"}) {
                List<String> longer = new ArrayList<>();
                for (String name : names) {
                    for (int n = body.getIntValue(range + "Begin"); n <= body.getIntValue(range + "End"); n++) {
                        longer.add(name + "-" + n);
                    }
                }
                names = longer;
            }
            JSONArray added = new JSONArray();
            for (String name : names) {
                JSONObject one = new JSONObject().fluentPut("name", name).fluentPut("warehouseId", body.get("warehouseId"));
                added.add(JSON.parseObject(api(role + "/" + entityPath + "/add", one, token).getString("data")));
            }
            return reply(0, "成功", json(added));
        } else if (verb.equals("submit") && body.containsKey("itemId")) {
            // a submitted item (open/submit) stands in the record's itemRecordList, with its item's cate and its pics' addresses
            JSONObject report = records.getJSONObject(0);
            report.getJSONArray("itemList").stream().map(o -> (JSONObject) o).filter(i -> i.getString("id").equals(body.getString("itemId")))
                    .forEach(i -> body.put("cate", i.get("cate")));
            body.put("picsList", body.getString("pics").isEmpty() ? new String[0]
                    : java.util.Arrays.stream(body.getString("pics").split(",")).map(key -> baseUrl() + "files/" + key).toArray());
            report.getJSONArray("itemRecordList").removeIf(r -> body.getString("itemId").equals(((JSONObject) r).getString("itemId")));
            report.getJSONArray("itemRecordList").add(body);
            return reply(0, "成功", json(body));
        }
        if (entity.equals("carUser") && verb.startsWith("income")) {
            // a receipt (carUser/income, incomeByOrderNumber): the amount, and the unpaid sum of the orders named, go off the
            // customer's amountPay; the orders leave the unpaid list; the amount goes to the account named by balanceId
            JSONObject user = byId(records, body.get("userId"));
            List<String> numbers = java.util.Arrays.asList(String.valueOf(body.get("orderNumbers")).split(","));
            double paid = body.getDoubleValue("amount");
            for (Object o : records("carUser/incomeOrderList").isEmpty() ? new JSONArray() : records("carUser/incomeOrderList").getJSONArray(0)) {
                paid += numbers.contains(((JSONObject) o).getString("orderNumber")) ? ((JSONObject) o).getDoubleValue("amountNotPay") : 0;
            }
            if (!records("carUser/incomeOrderList").isEmpty()) {
                records("carUser/incomeOrderList").getJSONArray(0).removeIf(o -> numbers.contains(((JSONObject) o).getString("orderNumber")));
            }
            user.put("amountPay", user.getDoubleValue("amountPay") - paid);
            JSONObject account = byId(records("balance"), body.get("balanceId"));
            if (account != null) {
                account.put("amount", account.getDoubleValue("amount") + body.getDoubleValue("amount"));
            }
            return reply(0, "成功", null);
        }
        if (verb.equals("checkUsed")) {
            // outWelcome/checkUsed: the carWelcome record that received the car of the posted outNumber, or nothing
            JSONObject used = records("carWelcome").stream().map(r -> (JSONObject) r)
                    .filter(r -> String.valueOf(body.get("outNumber")).equals(r.getString("outNumber"))).findFirst().orElse(null);
            return reply(0, "成功", used == null ? null : json(used));
        }
        boolean listing = verb.startsWith("list") || verb.toLowerCase().endsWith("list") || verb.endsWith("History");
        if (listing || verb.equals("info")) {
            records.forEach(r -> sum(entity, (JSONObject) r)); // sums are worked out where the screens read them
        }
        if (listing) {
            if (verb.matches("list(In|Out)")) {
                body.put("kind", verb.substring(4).toLowerCase()); // listIn and listOut (inout) answer the slips of their own kind
            }
            if (body.containsKey("shared")) {
                body.put("isShare", "S" + body.get("shared")); // the 已共享/未共享 tabs read isShare
            }
            boolean open = verb.equals("listNoPg") && entity.equals("task"), oneOrder = verb.equals("servicinglist") && !"".equals(body.getOrDefault("orderNumber", ""));
            JSONArray kept = new JSONArray();
            records.stream().map(r -> (JSONObject) r).filter(r -> !(open && r.getString("jishiId") != null && !r.getString("jishiId").isEmpty()) && !(oneOrder && !r.containsKey("orderNumber")))
                    .forEach(kept::add); // open tasks: those with no technician; one order's items: those holding its orderNumber
            return list(kept, body);
        } else if (verb.equals("info") || verb.startsWith("get")) {
            if (verb.endsWith("s")) {
                // a plural noun (getProps) reads the whole list
                return reply(0, "成功", json(records));
            }
            JSONObject record = find(records, body);
            if (record == null && !records.isEmpty() && idOf(body) == null) {
                record = firstAgreeing(records, body);
            }
            if (record != null && entity.equals("order")) {
                // an order's info lists among its items and tasks the carServicing records holding its orderNumber
                JSONObject order = (JSONObject) record.clone();
                for (String list : new String[]{"servicingList", "servicingTaskList"}) {
                    JSONArray items = new JSONArray();
                    items.addAll(order.containsKey(list) ? order.getJSONArray(list) : new JSONArray());
                    records("carServicing").stream().filter(c -> String.valueOf(order.get("orderNumber")).equals(((JSONObject) c).getString("orderNumber")))
                            .forEach(c -> items.add(((JSONObject) c).clone()));
                    // each item lists its parts (taskGoods by servicingId) as its servicingGoodsList
                    items.forEach(i -> ((JSONObject) i).put("servicingGoodsList", parts(((JSONObject) i).get("id"))));
                    order.put(list, items);
                }
                record = order;
            }
            return reply(0, "成功", record == null ? null : json(record));
        } else if (verb.startsWith("add") || verb.startsWith("save")) {
            String kind = entity.replaceAll("^.*?([A-Z][a-z]*)$", "$1").toLowerCase(); // taskGoods: goods
            List<String> lists = body.keySet().stream().filter(k -> body.get(k) instanceof JSONArray && !body.getJSONArray(k).isEmpty()
                    && body.getJSONArray(k).get(0) instanceof JSONObject && k.toLowerCase().endsWith(kind))
                    .collect(java.util.stream.Collectors.toList());
            String listed = lists.size() == 1 ? lists.get(0) : null;
            if (listed != null && idOf(body) == null) {
                // the one posted list of the entity's own kind (taskGoods/add's servicingGoods) adds each as its own record,
                // with the fields beside it; other lists (mallOrder/add's cartGoodsList) are fields of one record
                JSONArray added = new JSONArray();
                for (Object element : body.getJSONArray(listed)) {
                    JSONObject one = new JSONObject(new java.util.LinkedHashMap<>(body));
                    one.remove(listed);
                    one.putAll((JSONObject) element);
                    added.add(JSON.parseObject(api(path, one, token).getString("data")));
                }
                return reply(0, "成功", json(added));
            }
            if (body.getString("servicingItemIds") != null && !body.containsKey("servicingItemId")) {
                // servicingItemIds (carServicing/add) adds a record for each item named that the posted orderNumber's records don't
                // hold yet, seeded under "<entity>/item": the item's fields, its id as servicingItemId and its name as servicingName,
                // with the fields posted
                JSONArray added = new JSONArray();
                for (String itemId : body.getString("servicingItemIds").split(",")) {
                    if (records.stream().map(r -> (JSONObject) r).anyMatch(r -> itemId.equals(r.getString("servicingItemId"))
                            && String.valueOf(body.get("orderNumber")).equals(r.getString("orderNumber")))) {
                        continue;
                    }
                    JSONObject item = byId(records(entityPath + "/item"), itemId);
                    JSONObject one = item == null ? new JSONObject(true) : (JSONObject) item.clone();
                    one.putAll(body);
                    one.remove("id");
                    one.put("servicingItemId", itemId);
                    one.put("servicingName", one.get("name"));
                    added.add(JSON.parseObject(api(path, one, token).getString("data")));
                }
                return reply(0, "成功", json(added));
            }
            JSONObject record = find(records, body);
            if (record == null && entity.equals("carInfo")) {
                // carInfo/add posting a stored car's carNumber updates that car, and its copy that carInfo/match answers
                record = records.stream().map(r -> (JSONObject) r).filter(r -> String.valueOf(body.get("carNumber")).equals(r.getString("carNumber")))
                        .findFirst().orElse(null);
            }
            if (record == null) {
                record = new JSONObject(true);
                record.put("id", nextId(records));
                if (store.containsKey(entity + "/new")) {
                    // starting from the defaults seeded under "<entity>/new", where {id} is its id, filled in as a next form is
                    // ({name}; {orgId} and {org}, the caller's company's id and name)
                    record.putAll((JSONObject) fill(JSON.parseObject(store.get(entity + "/new").getJSONObject(0).toJSONString()
                            .replace("{id}", record.getString("id"))), body, staff));
                }
                JSONObject named = byId(records("goodsInventory"), body.get("inventoryId"));
                for (String[] field : FROM_STOCK) {
                    if (named != null && records.stream().anyMatch(r -> ((JSONObject) r).containsKey(field[0]))) {
                        record.put(field[0], named.get(field[1])); // naming a stock record by inventoryId, it takes the part from it
                    }
                }
                if (staff != null) {
                    record.put("orgId", staff.get("orgId"));
                    record.put("createdBy", staff.get("id"));
                }
                record.put("createdTime", now());
                records.add(record);
            }
            body.remove("id");
            merge(entity, record, body);
            for (String[] field : POSTED_LINES) {
                if (entity.equals(field[0]) && body.get(field[1]) instanceof JSONArray) {
                    // posted lines (xsOrder/add's goodsList, addBuyOrder's cartGoodsList) become the record's lines
                    JSONArray lines = new JSONArray();
                    record.put(field[2], lines);
                    for (Object o : body.getJSONArray(field[1])) {
                        JSONObject posted = (JSONObject) o, one = stockLine(posted.get("inventoryId"));
                        if (field[1].equals("cartGoodsList")) {
                            one = new JSONObject(true);
                            for (String[] cart : CART) {
                                one.put(cart[0], posted.get(cart[1]));
                            }
                        } else {
                            one.putAll(posted);
                        }
                        one.put("id", nextLineId(records, field[2]));
                        lines.add(one);
                    }
                    sum(entity, record);
                }
            }
            if (entity.equals("carWelcome") && verb.equals("add")) {
                // carWelcome/add opens an order (order/new's, SOS1 待报价) holding its orderNumber, car and customer, in its nested
                // order too, with the carWelcome nested; the car is in the shop, and a booking received leaves AS2 for AS3 已接车
                JSONObject welcome = record;
                JSONObject opened = new JSONObject().fluentPut("orderNumber", welcome.get("orderNumber")).fluentPut("carNumber", welcome.get("carNumber"))
                        .fluentPut("userId", welcome.get("userId"));
                JSONObject order = byId(records("order"), JSON.parseObject(api(role + "/order/add", (JSONObject) opened.clone(), token).getString("data")).get("id"));
                order.getJSONObject("order").fluentPutAll(opened).fluentPut("id", order.get("id")).put("createdBy", order.get("createdBy"));
                order.put("carWelcome", welcome.clone());
                records("carInfo").stream().map(r -> (JSONObject) r).filter(r -> String.valueOf(welcome.get("carNumber")).equals(r.getString("carNumber")))
                        .forEach(r -> merge("carInfo", r, new JSONObject().fluentPut("isInFactory", "1")));
                records("appointment").stream().map(r -> (JSONObject) r).filter(r -> String.valueOf(body.get("appointmentNumber")).equals(r.getString("orderNumber")))
                        .forEach(r -> r.fluentPut("status", "AS3").put("statusText", "已接车"));
                // its orderNumber (JC{id}, from carWelcome/new) is the answer
                return reply(0, "成功", record.getString("orderNumber"));
            }
            return reply(0, "成功", json(record));
        } else if (verb.equals("clear")) {
            // clear (notice/clear) empties the entity
            records.clear();
            return reply(0, "成功", null);
        } else if (verb.startsWith("del") || verb.equals("remove")) {
            Object id = idOf(body);
            int before = records.size();
            records.removeIf(r -> id != null && String.valueOf(id).equals(((JSONObject) r).getString("id")));
            return before == records.size() ? reply(1, "记录不存在", null) : reply(0, "删除成功", null);
        } else {
            String[] by = java.util.Arrays.stream(NAMES).filter(n -> idOf(body) == null && (body.containsKey(n[0]) || body.containsKey(n[0] + "s"))).findFirst().orElse(null);
            String[] lines = body.keySet().stream().filter(k -> idOf(body) == null && body.get(k) instanceof JSONArray && !body.getJSONArray(k).isEmpty()
                    && body.getJSONArray(k).get(0) instanceof JSONObject && body.getJSONArray(k).getJSONObject(0).containsKey("servicingGoodsId")).toArray(String[]::new);
            if (by != null && body.containsKey(by[0] + "s") || lines.length > 0) {
                // a list of ids (task/receiveTask's taskIds), or of lines naming their records (taskGoods/doReturn's returnOrders),
                // acts on each record it names
                for (Object one : lines.length > 0 ? body.getJSONArray(lines[0]) : java.util.Arrays.asList(body.getString(by[0] + "s").split(","))) {
                    JSONObject each = (JSONObject) body.clone();
                    each.remove(lines.length > 0 ? lines[0] : by[0] + "s");
                    if (one instanceof JSONObject) {
                        each.putAll((JSONObject) one);
                    } else {
                        each.put(by[0], one);
                    }
                    api(path, each, token);
                }
                return reply(0, "成功", null);
            }
            records = by == null ? records : records(by[1]); // named by taskId or goodsInventoryId
            JSONObject record = by == null ? find(records, body) : byId(records, body.get(by[0]));
            JSONObject named = record;
            // a posted *Number names its record on its own (expenseOrder/doCheck's expenseNumber)
            JSONObject naming = new JSONObject();
            body.forEach((k, v) -> naming.put(k, v));
            if (body.keySet().stream().anyMatch(k -> k.endsWith("Number") && body.get(k) != null && !"".equals(body.get(k)))) {
                naming.keySet().removeIf(k -> !k.endsWith("Number"));
            }
            if (record == null && entity.equals("order") && body.containsKey("servicingIds")) {
                // the order holding the items named (order/doBackWG) among those its info lists
                List<String> ids = java.util.Arrays.asList(body.getString("servicingIds").split(","));
                record = named = records.stream().map(o -> JSON.parseObject(api(role + "/order/info", new JSONObject().fluentPut("id", ((JSONObject) o).get("id")), token).getString("data")))
                        .filter(o -> java.util.stream.Stream.of("servicingList", "servicingTaskList").anyMatch(l -> o.containsKey(l)
                                && o.getJSONArray(l).stream().anyMatch(i -> ids.contains(((JSONObject) i).getString("id")))))
                        .map(o -> byId(records("order"), o.get("id"))).findFirst().orElse(null);
            } else if (record == null && idOf(body) == null && by == null && !records.isEmpty()) {
                // a verb naming no record (index, rank) reads the first one, as info does
                JSONObject first = firstAgreeing(records, naming);
                record = first;
                // named by a field it or a nested object of it holds (doDeliver by orderNumber, open/edit by baseInfo's cate), it takes the posted fields
                named = first != null && naming.keySet().stream().anyMatch(k -> (first.containsKey(k) || holder(first, k) != null) && body.get(k) != null && !"".equals(body.get(k))) ? first : null;
            }
            JSONObject form = seed.getJSONObject("next").getJSONObject(entityPath + "/" + verb);
            String verdict = body.getString(body.containsKey("checkState") ? "checkState" : "state");
            JSONObject next = form != null && form.containsKey(verdict) ? form.getJSONObject(verdict) : form; // by verdict (state, checkState)
            if (verb.equals("setTasker")) {
                // each servicing record named in servicingIds gets its workers' names as jishi, and each field of its next state once a worker
                List<Object> workers = body.getJSONArray("workers");
                JSONArray tasks = new JSONArray();
                for (Object id : body.getJSONArray("servicingIds")) {
                    JSONObject task = byId(records, id);
                    task.put("jishi", workers.stream().map(w -> nameOf("staff", ((JSONObject) w).get("staffId"))).collect(java.util.stream.Collectors.joining(",")));
                    next.forEach((k, v) -> task.put(k, String.join(",", java.util.Collections.nCopies(workers.size(), (String) v))));
                    tasks.add(task);
                }
                return reply(0, "成功", json(tasks));
            }
            if (named != null) {
                if (!body.containsKey("checkState")) {
                    merge(entity, named, body); // a check's fields (its remark) are its checkList entry's, not the record's
                    if (named.get("order") instanceof JSONObject) {
                        named.getJSONObject("order").putAll(body); // and into the order nested in an order's record
                    }
                }
                for (String[] count : ADDED) {
                    if (body.containsKey(count[0])) {
                        named.put(count[1], named.getDoubleValue(count[1]) + body.getDoubleValue(count[0])); // doReturn's returnNum: numReturn
                    }
                }
                for (Map.Entry<String, Object> e : (next == null ? new JSONObject() : next).entrySet()) {
                    Object v = fill(e.getValue(), body, staff), had = named.get(e.getKey());
                    if (v instanceof JSONObject && had instanceof JSONObject) {
                        named.getJSONObject(e.getKey()).putAll((JSONObject) v); // the order nested in an order's record
                    } else if (v instanceof JSONArray && ((JSONArray) v).get(0) instanceof String) {
                        named.put(e.getKey(), ((JSONArray) v).get(0).equals(had) ? ((JSONArray) v).get(1) : ((JSONArray) v).get(0)); // a pair: the other
                    } else if (v instanceof JSONArray && had instanceof JSONArray) {
                        for (Object entry : (JSONArray) v) {
                            // a list (checkList) gets the form's entries: one whose name it holds (the checker's own) takes its
                            // fields, the others are added
                            JSONObject same = ((JSONArray) had).stream().map(o -> (JSONObject) o)
                                    .filter(o -> o.get("name") != null && o.get("name").equals(((JSONObject) entry).get("name"))).findFirst().orElse(null);
                            if (same != null) {
                                same.putAll((JSONObject) entry);
                            } else {
                                ((JSONArray) had).add(entry);
                            }
                        }
                    } else {
                        named.put(e.getKey(), v);
                    }
                }
                JSONObject item = entity.equals("task") ? byId(records("carServicing"), named.get("orderCarServicingId")) : null;
                for (String k : new String[]{"remark", "jishi", "jishiId", "picsList"}) {
                    if (item != null && named.containsKey(k)) {
                        item.put(k, named.get(k)); // a task's remark, technician and pictures are its carServicing record's too
                    }
                }
            }
            JSONArray slip = store.get(entityPath + "/" + verb + "/slip");
            if (slip != null) {
                // a slip, from the form seeded under "<entity>/<verb>/slip", for each part named: by ids, by the line, or each
                // holding the posted fields (doChuku's servicingId), and the form's "of" fields (doChuku's: state C0, 待出库)
                List<JSONObject> partsNamed = new ArrayList<>();
                JSONObject only = (JSONObject) slip.getJSONObject(0).getOrDefault("of", new JSONObject());
                records.stream().map(r -> (JSONObject) r).filter(r -> body.containsKey("ids") ? java.util.Arrays.asList(body.getString("ids").split(",")).contains(r.getString("id"))
                        : idOf(body) != null ? r == find(records(entity), body) : agrees(r, body) && agrees(r, only)).forEach(partsNamed::add);
                for (JSONObject part : partsNamed) {
                    JSONObject one = new JSONObject(true);
                    one.put("id", nextId(records("inout")));
                    for (String[] field : FROM_PART) {
                        one.put(field[0], part.get(field[field.length - 1]));
                    }
                    one.putAll((JSONObject) fill(JSON.parseObject(slip.getJSONObject(0).toJSONString().replace("{id}", one.getString("id"))), body, staff));
                    one.remove("of");
                    one.put("createdTime", now());
                    records("inout").add(one);
                }
            }
            return reply(0, "成功", record == null ? null : json(record));
        }
    }

    /**
     * The entity a path names: its middle part (carInfo/...), or for the shared common/ and
     * top-level calls the noun of the verb (common/listCarCategory: carCategory; getVersion: version;
 * common/infoNoticeQY: noticeQY).
     */
    static String entityName(String entityPath, String verb) {
        if (!entityPath.isEmpty() && !entityPath.equals("common")) {
            return entityPath;
        }
        String noun = verb.replaceFirst("^(list|get|info|add|save|edit|update|delete|del)", "");
        return noun.isEmpty() ? verb : Character.toLowerCase(noun.charAt(0)) + noun.substring(1);
    }

    private JSONObject login(String role, JSONObject body) {
        int roleIndex = java.util.Arrays.asList(ROLES).indexOf(role);
        for (Object o : seed.getJSONArray("staff")) {
            JSONObject staff = (JSONObject) o;
            if (staff.getString("code").equals(body.getString("code")) && staff.getIntValue("role") == roleIndex) {
                if (!staff.getString("password").equals(body.getString("password"))) {
                    break;
                }
                String token = UUID.randomUUID().toString();
                tokens.put(token, staff);
                JSONObject user = new JSONObject(new java.util.LinkedHashMap<>(staff));
                user.remove("password");
                JSONObject data = new JSONObject();
                data.put("user", user);
                data.put("org", seed.getJSONObject("org"));
                data.put("token", token);
                return reply(0, "登录成功", json(data));
            }
        }
        return reply(1, "账号或密码错误", null);
    }

    private JSONObject list(JSONArray records, JSONObject body) {
        int page = Math.max(1, body.getIntValue("page"));
        int limit = body.getIntValue("limit");
        List<Object> rows = new ArrayList<>(records);
        // a list posting a record's orderNumber (or other *Number/*Id), status, state, orderStatus, companySale, companyBuy or type
        // keeps the records holding another out;
        // goodsName and companyName keep out those whose field lacks it, keyword those with no text field holding it
        for (Map.Entry<String, Object> e : body.entrySet()) {
            String k = e.getKey(), v = e.getValue() == null ? "" : String.valueOf(e.getValue());
            boolean part = k.equals("goodsName") || k.equals("companyName");
            rows.removeIf(r -> (k.matches(".*(Number|Id)|status|state|orderStatus|companySale|companyBuy|type|kind|isShare") || part)
                    && !v.isEmpty() && !v.equals("0") // an Id or type of 0: all
                    && ((JSONObject) r).containsKey(k) && !(part ? ((JSONObject) r).getString(k).contains(v) : v.equals(((JSONObject) r).getString(k))));
            rows.removeIf(r -> k.equals("keyword") && !v.isEmpty() && ((JSONObject) r).values().stream().noneMatch(f -> f instanceof String && ((String) f).contains(v)));
        }
        int totalPage = limit > 0 ? Math.max(1, (rows.size() + limit - 1) / limit) : 1;
        if (limit > 0) {
            rows = rows.subList(Math.min(rows.size(), (page - 1) * limit), Math.min(rows.size(), page * limit));
        }
        JSONObject reply = reply(0, "成功", json(rows));
        reply.put("totalPage", totalPage);
        reply.put("currentPage", page);
        return reply;
    }

    /** A record is named by its id (taskGoods/del's by servicingGoodsId). */
    private static Object idOf(JSONObject body) {
        return body.containsKey("id") ? body.get("id") : body.get("servicingGoodsId");
    }

    /**
     * What a record naming a stock record by inventoryId (taskGoods/add, ptOrder/add) takes from it, where its own
     * kind of record holds the field: {its field, the stock record's}.
     */
    private static final String[][] FROM_STOCK = {{"goodsName", "goodsName"}, {"goodsId", "goodsId"}, {"barCode", "barCode"},
            {"goodsCode", "barCode"}, {"warehouseId", "warehouseId"}, {"warehouseName", "warehouseName"}, {"shelfSpace", "shelfSpace"},
            {"num", "num"}, {"numBook", "num"}, {"priceSale", "priceSale"}, {"unitPrice", "priceSale"}};

    /** The line a sale takes from a stock record (named by inventoryId): the part's name, code, warehouse and price, as FROM_STOCK gives them. */
    private JSONObject stockLine(Object inventoryId) {
        JSONObject line = new JSONObject(true);
        JSONObject named = byId(records("goodsInventory"), inventoryId);
        for (String[] field : FROM_STOCK) {
            if (named != null && !field[1].equals("num")) {
                line.put(field[0], named.get(field[1]));
            }
        }
        return line;
    }

    /** The entities whose line verbs change a list of their records: {entity, the list}. */
    private static final Map<String, String> LINES = Map.of("xsOrder", "itemList", "carUser", "other");

    /** Posted lines that become a record's lines: {entity, posted list, the record's list}; a cart's line as name, num, price and remark (CART). */
    private static final String[][] POSTED_LINES = {{"xsOrder", "goodsList", "itemList"}, {"mallOrder", "cartGoodsList", "goodsList"}};
    private static final String[][] CART = {{"name", "goodsName"}, {"num", "numCg"}, {"price", "amountLs"}, {"remark", "remark"}};

    /** Posted picture keys stored as pictures with a path: {call, posted field, the field its screen reads}. */
    private static final String[][] PICS = {{"carWelcome/addPics", "pics", "picList"}, {"goods/updatePic", "pics", "pics"},
            {"carInfo/add", "pics", "picList"}, {"task/edit", "pics", "picsList"}, {"carServicingHgz/edit", "pics", "picsList"}};

    private static JSONArray lines(JSONObject holder, String field) {
        return (JSONArray) holder.computeIfAbsent(field, k -> new JSONArray());
    }

    /** A new line's id: one past the highest among the lines of all the entity's records, so a line id names one line. */
    private static int nextLineId(JSONArray records, String field) {
        return records.stream().mapToInt(r -> nextId(lines((JSONObject) r, field))).max().orElse(1);
    }

    /** The parts (taskGoods) of a repair item. */
    private JSONArray parts(Object servicingId) {
        JSONArray parts = new JSONArray();
        records("taskGoods").stream().filter(g -> String.valueOf(servicingId).equals(((JSONObject) g).getString("servicingId"))).forEach(parts::add);
        return parts;
    }

    /**
     * The sums a record's screens read: a taskGoods' amount (numApply × unitPrice); an xsOrder's and a mallOrder's counts
     * and total of its lines; an order's (with items) amountGs of its AT_KH items, amountCl of their parts, amountReal of both.
     */
    private void sum(String entity, JSONObject r) {
        if (entity.equals("taskGoods") && r.containsKey("unitPrice")) {
            r.put("amount", number(r.getDoubleValue("numApply") * r.getDoubleValue("unitPrice")));
        } else if (entity.equals("xsOrder") || entity.equals("mallOrder")) {
            boolean xs = entity.equals("xsOrder");
            JSONArray lines = lines(r, xs ? "itemList" : "goodsList");
            r.put(xs ? "goodsItemNum" : "countItem", lines.size());
            r.put(xs ? "goodsNum" : "countNum", number(lines.stream().mapToDouble(l -> ((JSONObject) l).getDoubleValue("num")).sum()));
            r.put(xs ? "goodsAmount" : "amountTotal", number(lines.stream().mapToDouble(l -> ((JSONObject) l).getDoubleValue("num")
                    * ((JSONObject) l).getDoubleValue(xs ? "unitPrice" : "price")).sum()));
        } else if (entity.equals("order")) {
            List<JSONObject> items = records("carServicing").stream().map(c -> (JSONObject) c)
                    .filter(c -> String.valueOf(r.get("orderNumber")).equals(c.getString("orderNumber"))).collect(java.util.stream.Collectors.toList());
            if (!items.isEmpty()) {
                double gs = items.stream().filter(c -> "AT_KH".equals(c.getString("accountType"))).mapToDouble(c -> c.getDoubleValue("amount")).sum();
                double cl = items.stream().flatMap(c -> parts(c.get("id")).stream()).mapToDouble(g -> {
                    sum("taskGoods", (JSONObject) g);
                    return ((JSONObject) g).getDoubleValue("amount");
                }).sum();
                JSONObject order = r.get("order") instanceof JSONObject ? r.getJSONObject("order") : r;
                order.fluentPut("amountGs", number(gs)).fluentPut("amountCl", number(cl)).put("amountReal", number(gs + cl));
                r.put("amountReal", number(gs + cl));
            }
        }
    }

    /** A sum as the seeds write it: whole numbers without a fraction. */
    private static Object number(double x) {
        return x == Math.rint(x) ? (Object) (long) x : (Object) x;
    }

    /** Takes a stock record off every shelf's goodsInventoryList: a part is on one shelf at a time. */
    private void offShelves(Object stockId) {
        records("shelfSpace").forEach(s -> lines((JSONObject) s, "goodsInventoryList").removeIf(g -> String.valueOf(stockId).equals(((JSONObject) g).getString("id"))));
    }

    /** The node of a paper's tree with this id, or null. */
    private static JSONObject node(JSONArray nodes, Object id) {
        for (Object o : nodes == null ? new JSONArray() : nodes) {
            JSONObject found = String.valueOf(id).equals(((JSONObject) o).getString("id")) ? (JSONObject) o : node(((JSONObject) o).getJSONArray("children"), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The pictures given so far, each a stored upload's key with a numeric id (also its resourceId) and a path. */
    private final JSONArray pictures = new JSONArray();

    /**
     * Posted pictures as stored ones: keys joined by commas (a number naming one given before), a list of {id: key, name}
     * (goods/updatePic), or a JSON list of groups {ruleName, ruleType, pics} (task/edit), each as {name, ruleName, ruleType, list}.
     */
    private Object pictures(Object posted) {
        String text = String.valueOf(posted);
        JSONArray out = new JSONArray();
        if (posted instanceof JSONArray || text.startsWith("[")) {
            for (Object o : posted instanceof JSONArray ? (JSONArray) posted : JSON.parseArray(text)) {
                JSONObject given = (JSONObject) o;
                out.add(given.containsKey("ruleName") ? new JSONObject(true).fluentPut("name", given.get("ruleName")).fluentPut("ruleName", given.get("ruleName"))
                        .fluentPut("ruleType", given.get("ruleType")).fluentPut("list", pictures(given.get("pics")))
                        : picture(given.getString("id")).fluentPut("name", given.get("name")));
            }
            return out;
        }
        for (String key : text.split(",")) {
            if (!key.isEmpty()) {
                out.add(picture(key));
            }
        }
        return out;
    }

    private JSONObject picture(String key) {
        String stored = key.replaceFirst("^.*/files/", "");
        JSONObject known = pictures.stream().map(p -> (JSONObject) p).filter(p -> stored.equals(p.getString("id")) || stored.equals(p.getString("key")))
                .findFirst().orElse(null);
        if (known == null) {
            known = new JSONObject(true).fluentPut("id", pictures.size() + 1).fluentPut("resourceId", pictures.size() + 1)
                    .fluentPut("key", stored).fluentPut("path", baseUrl() + "files/" + stored);
            pictures.add(known);
        }
        return (JSONObject) known.clone();
    }

    /**
     * The posted fields merged into a record of the entity, or, where the record holds none of them, into the nested object
     * holding each (open's baseInfo); a posted field naming an option or a record also gives the field of it NAMED lists
     * (outMemberName), on the record or its posted lines; the SUMS of its lines are its own; staff's roles also stand as roleId; a
     * car's copy under "carInfo" (what carInfo/match answers) holds what the car holds.
     */
    private void merge(String entity, JSONObject record, JSONObject body) {
        boolean nested = body.keySet().stream().noneMatch(record::containsKey); // none its own: a nested object's (open's baseInfo)
        java.util.function.BiConsumer<String, Object> put = (k, v) -> (!nested || holder(record, k) == null ? record : holder(record, k)).put(k, v);
        body.forEach(put);
        for (String[] row : NAMED) {
            List<Object> targets = row[0].equals("*") || row[0].equals(entity) ? java.util.Collections.singletonList(record)
                    : body.get(row[0]) instanceof JSONArray ? body.getJSONArray(row[0]) : new JSONArray();
            for (Object target : targets) {
                JSONObject from = target == record ? body : (JSONObject) target;
                String[] path = row[1].split("\\.");
                JSONArray lines = path.length > 1 ? from.getJSONArray(path[0]) : null;
                Object value = path.length == 1 ? from.get(row[1]) : lines == null || lines.isEmpty() ? null : lines.getJSONObject(0).get(path[1]);
                if (value != null) {
                    JSONObject named = named(row[2], row.length > 5 ? row[5] : null, value);
                    Object name = named == null ? null : row.length > 4 && row[4].equals("*") ? named.clone() : named.get(row.length > 4 ? row[4] : "name");
                    if (target == record) {
                        put.accept(row[3], name);
                    } else {
                        ((JSONObject) target).put(row[3], name);
                    }
                }
            }
        }
        for (String[] sum : SUMS) {
            if (sum[0].equals(entity) && body.get(sum[2]) instanceof JSONArray) {
                record.put(sum[1], body.getJSONArray(sum[2]).stream().mapToDouble(line -> ((JSONObject) line).getDoubleValue(sum[3])).sum());
            }
        }
        if (entity.equals("staff") && body.containsKey("roles")) {
            record.put("roleId", body.get("roles"));
        }
        if (entity.equals("carInfo")) {
            JSONObject copy = (JSONObject) record.clone();
            copy.remove("carInfo");
            ((JSONObject) record.computeIfAbsent("carInfo", k -> new JSONObject())).putAll(copy);
        }
    }

    /** A nested object of the record that holds the field, or null. */
    private static JSONObject holder(JSONObject record, String field) {
        return (JSONObject) record.values().stream().filter(v -> v instanceof JSONObject && ((JSONObject) v).containsKey(field)).findFirst().orElse(null);
    }

    /**
     * Posted fields naming an option or a record, and what they give: {the entity whose records it names one for ("*": any) or the
     * posted list on whose lines, the field posted (on the first line of a list: "list.field"), the list the app's picker loads it
     * from (a seeded answer, or an entity's records), the field it gives, the field of it that it gives (name; "*": the whole
     * record), the field naming it (id, or value where the options have no id)}.
     */
    private static final String[][] NAMED = {
            {"*", "outMember", "staff", "outMemberName"},
            {"*", "transMode", "transMode", "transModeName"},
            {"*", "goodsCategoryId", "goodsCategory", "categoryName"},
            {"*", "warehouseId", "warehouse", "warehouseName"},
            {"warehouse", "type", "warehouse/listType", "typeText"},
            {"supplier", "type", "supplier/listType", "typeText"},
            {"supplier", "settleType", "supplier/listSettle", "settleTypeText"},
            {"carUser", "type", "carUser/type", "typeText"},
            {"carUser", "sex", "carUser/sex", "sexText"},
            {"carUser", "level", "carUser/userLevelList", "levelName"},
            {"carUser", "from", "carUser/userFromList", "fromName"},
            {"*", "accountType", "accountType", "accountTypeName"},
            {"*", "accountType", "accountType", "accountTypeText"},
            {"*", "provinceId", "region", "provinceName"},
            {"*", "cityId", "region", "cityName"},
            {"*", "countyId", "region", "countyName"},
            {"open", "cate", "open/cate", "cateText"},
            {"open/member", "gender", "open/member/option", "genderText"},
            {"open/member", "education", "open/member/option", "educationText"},
            {"open/member", "post", "open/member/option", "postText"},
            {"open/member", "job", "open/member/option", "jobText"},
            {"open/member", "level", "open/member/option", "levelText"},
            {"expenseOrder", "expenseStaff", "staff", "expenseStaffName"},
            {"expenseOrder", "expenseType", "bxFyType", "expenseTypeText", "name", "value"},
            {"itemList", "typeId", "expenseType", "itemName"},
            {"checkList", "checkdBy", "staff", "name"},
            {"sendList", "checkdBy", "staff", "name"},
            {"carInfo", "userId", "carUser", "consumerName"},
            {"carInfo", "userId", "carUser", "consumerPhone", "phone"},
            {"carWelcome", "userId", "carUser", "userName"},
            {"carWelcome", "userId", "carUser", "userPhone", "phone"},
            {"xsOrder", "userId", "user", "userName"},
            {"taskGoods", "servicingId", "carServicing", "orderNumber", "orderNumber"},
            {"taskGoods", "servicingId", "carServicing", "carNumber", "carNumber"},
            {"taskGoods", "servicingId", "carServicing", "staffName", "jishi"},
            {"mallOrder", "receivingAddressId", "mallReceivingAddress", "receivingAddressObject", "*"},
            {"mallOrder", "cartGoodsList.goodsInventoryId", "mallGoods", "companySale", "companyId"},
            {"mallOrder", "cartGoodsList.goodsInventoryId", "mallGoods", "companySaleName", "companyName"}};

    /** A record's field that is the sum of a field of its posted lines: {entity, its field, the list, the lines' field}. */
    private static final String[][] SUMS = {{"expenseOrder", "amount", "itemList", "amount"}, {"expenseOrder", "amountCount", "itemList", "amount"}};

    /** Posted fields (or their list, taskIds) that, with no id posted, name the record a call acts on: {field, its entity}. */
    private static final String[][] NAMES = {{"taskId", "task"}, {"goodsInventoryId", "goodsInventory"}};

    /** Calls that act on another entity's records: {entity/verb, entity}. */
    private static final String[][] ACTS_ON = {{"taskGoods/inCheck", "inout"}};

    /** Posted counts added to a field of the record named: {posted, field}. */
    private static final String[][] ADDED = {{"returnNum", "numReturn"}};

    /** What a slip takes from the part it is made for: {its field, the part's} (or one name for both). */
    private static final String[][] FROM_PART = {{"goodsName"}, {"barCode"}, {"amount"}, {"unitPrice"}, {"warehouseName"}, {"shelfSpace"},
            {"staffName"}, {"carNumber"}, {"wxOrderNumber", "orderNumber"}, {"inventoryId"}, {"num"}, {"numApply"}, {"numReal"}, {"numZy"}};

    /** The name of the record with this id among the entity's records (and, for staff, the logins' staff), or null. */
    private String nameOf(String entity, Object id) {
        JSONObject named = named(entity, "id", id);
        return named == null ? null : named.getString("name");
    }

    /**
     * The first of the list's options or records (and, for staff, the logins' staff) whose field (null: its id, or its value where
     * it has no id) holds this value, or null.
     */
    private JSONObject named(String list, String field, Object value) {
        JSONArray options = records(list);
        List<Object> among = new ArrayList<>(!options.isEmpty() && options.get(0) instanceof JSONArray ? options.getJSONArray(0) : options); // an answer seeded as [[..]]
        among.addAll(list.equals("staff") ? seed.getJSONArray("staff") : new JSONArray());
        return among.stream().map(r -> (JSONObject) r).filter(r -> String.valueOf(value).equals(r.getString(field != null ? field
                : r.containsKey("id") ? "id" : "value"))).findFirst().orElse(null);
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    private static JSONObject find(JSONArray records, JSONObject body) {
        return byId(records, idOf(body));
    }

    /** The record with this id, or null. */
    private static JSONObject byId(JSONArray records, Object id) {
        if (id == null) {
            return null;
        }
        for (Object o : records) {
            if (String.valueOf(id).equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** Naming no id, a read takes the first record agreeing with each non-empty posted field it holds (carNumber). */
    private static JSONObject firstAgreeing(JSONArray records, JSONObject body) {
        for (Object o : records) {
            JSONObject r = (JSONObject) o;
            if (agrees(r, body)) {
                return r;
            }
        }
        return null;
    }

    private static boolean agrees(JSONObject r, JSONObject body) {
        return body.entrySet().stream().allMatch(e -> e.getValue() == null || "".equals(e.getValue()) || !r.containsKey(e.getKey())
                || String.valueOf(e.getValue()).equals(r.getString(e.getKey())));
    }

    /**
     * A seeded form's value filled in (a next form, a slip, "<entity>/new" defaults): {name} and {me} are the caller's name and
     * id, {orgId} and {org} their company's id and name, {now} the time, {x} the posted x (alone, its value as posted),
     * {x.name} the name of the staff member it names.
     */
    private Object fill(Object value, JSONObject body, JSONObject staff) {
        if (value instanceof JSONObject) {
            JSONObject filled = new JSONObject(true);
            ((JSONObject) value).forEach((k, v) -> filled.put(k, fill(v, body, staff)));
            return filled;
        } else if (value instanceof JSONArray) {
            JSONArray filled = new JSONArray();
            ((JSONArray) value).forEach(v -> filled.add(fill(v, body, staff)));
            return filled;
        } else if (!(value instanceof String)) {
            return value;
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{(\\w+)(\\.name)?}").matcher((String) value);
        StringBuffer out = new StringBuffer();
        Object last = value;
        while (m.find()) {
            String k = m.group(1);
            last = k.equals("name") ? staff.get("name") : k.equals("me") ? staff.get("id") : k.equals("now") ? now() : k.equals("orgId") ? staff.get("orgId")
                    : k.equals("org") ? seed.getJSONObject("org").getString("name")
                    : m.group(2) != null ? nameOf("staff", body.get(k)) : body.containsKey(k) ? body.get(k) : m.group();
            m.appendReplacement(out, java.util.regex.Matcher.quoteReplacement(String.valueOf(last)));
        }
        m.appendTail(out);
        return m.reset().matches() ? last : out.toString();
    }

    private static int nextId(JSONArray records) {
        int max = 0;
        for (Object o : records) {
            max = Math.max(max, ((JSONObject) o).getIntValue("id"));
        }
        return max + 1;
    }

    /** An answer's data as the shop's server writes it: each object in full wherever it stands, with no $ref. */
    private static String json(Object data) {
        return JSON.toJSONString(data, SerializerFeature.DisableCircularReferenceDetect);
    }

    private static JSONObject reply(int code, String msg, String data) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", data);
        reply.put("totalPage", 0);
        reply.put("currentPage", 0);
        return reply;
    }

    /** multipart/form-data with fields token and key and the file part "file". */
    private void upload(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        Map<String, byte[]> parts = new ConcurrentHashMap<>();
        if (type != null && type.contains("boundary=")) {
            byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, boundary, 0);
            while (pos >= 0) {
                int headerStart = pos + boundary.length + 2;
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
                int next = indexOf(body, boundary, headerStart);
                if (headerEnd < 0 || next < 0) {
                    break;
                }
                String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
                int nameAt = headers.indexOf("name=\"");
                if (nameAt >= 0) {
                    String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                    parts.put(name, java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2));
                }
                pos = next;
            }
        }
        byte[] token = parts.get("token");
        byte[] key = parts.get("key");
        if (token == null || !uploadTokens.contains(new String(token, StandardCharsets.UTF_8)) || key == null || !parts.containsKey("file")) {
            send(exchange, 401, "{\"error\":\"bad token\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = new String(key, StandardCharsets.UTF_8);
        files.put(name, parts.get("file"));
        send(exchange, 200, ("{\"key\":\"" + name + "\"}").getBytes(StandardCharsets.UTF_8));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        }
        exchange.close();
    }
}
