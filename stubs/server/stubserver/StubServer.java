/*
 * Serves the app's backend calls over loopback HTTP from in-memory maps. handle answers a GET
 * under the photo path straight from the photos map, and turns any other POST body into a decoded
 * form map that call dispatches, by the path without its leading slash, to one handler; an unknown
 * name gives a 404. Each handler, like getVerifyCode, getLastEmail and addAnswer, runs under the
 * object's lock, so the counters, maps and question list are touched by one thread at a time even
 * though the executor serves exchanges in parallel. A handler can end early by throwing Failure,
 * which handle turns into a ret 1 reply; any other runtime error gives a 500. Callers need start
 * before getPort or getBaseUrl. They also need a login or phone registration first, to get the
 * clientKey that authenticate checks together with memberId, and a code request before the code is
 * checked.
 */
package stubserver;

import com.garberia.util.PasswordEncryptor;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * STAND-IN for the app's backend, which cannot be had here. A small HTTP server on the JDK's
 * com.sun.net.httpserver, listening on 127.0.0.1 only. It answers every method the app calls
 * (POST of form-encoded parameters to /<method>, JSON back) from what it was given while it runs:
 * members and passwords, verification codes with expiry, client keys, families, photos, bound
 * devices, events and temperatures (Sync), and questions with their answers. Nothing is kept on
 * disk. SMS and e-mail are not sent: each message is printed, and tests read the codes from this
 * object (getVerifyCode, getLastEmail). Doctors' answers come only from addAnswer. Uploaded photos
 * are served by GET at /upload/member_photos/<memberId>/<name>. ActivateForActivationCard (a
 * licence check) is always refused.
 *
 * Start: java stubserver.StubServer [port] (default 8080); from tests: StubServer.startOnFreePort(),
 * then ApiClient.setBaseUrl(server.getBaseUrl()).
 *
 * Replies carry ret (0 success, 1 failure), err_code and msg; the codes are those the callers
 * handle: 1 missing or bad parameter; 9 no such family, device or question, or a refused card;
 * 10001 unknown client key, or a wrong user name or password at login; the account and code
 * errors as each method below lists them.
 */
public final class StubServer {

	private static final int OK = 0;
	private static final int BAD_ARGUMENT = 1;
	private static final int NOT_FOUND = 9;
	private static final int BAD_CLIENT_KEY = 10001;

	private static final String PHOTO_PATH = "/upload/member_photos/";
	/** How long a verification code stays valid. */
	private static final long CODE_LIFETIME_MILLIS = 10 * 60 * 1000L;

	private final SecureRandom random = new SecureRandom();
	private HttpServer http;
	private ExecutorService executor;

	private int nextMemberId = 1001;
	private int nextFamilyId = 1;
	private int nextBoundId = 1;
	private int nextQuestionId = 1;
	private long nextPhoto = 1;
	private long revision = 0;

	private final Map<String, Member> membersByName = new HashMap<String, Member>();
	private final Map<Integer, Member> membersById = new HashMap<Integer, Member>();
	private final Map<String, Integer> clientKeys = new HashMap<String, Integer>();
	private final Map<String, Code> codes = new HashMap<String, Code>();
	private final Map<String, String> lastCodes = new HashMap<String, String>();
	private final Map<String, String> lastEmails = new HashMap<String, String>();
	private final Map<Integer, Family> families = new LinkedHashMap<Integer, Family>();
	private final Map<String, byte[]> photos = new HashMap<String, byte[]>();
	private final Map<Integer, Device> devices = new LinkedHashMap<Integer, Device>();
	private final Map<Integer, Map<String, Record>> events = new HashMap<Integer, Map<String, Record>>();
	private final Map<Integer, Map<String, Record>> temps = new HashMap<Integer, Map<String, Record>>();
	private final List<Question> questions = new ArrayList<Question>();

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		StubServer server = new StubServer();
		server.start(port);
		System.out.println("Server stand-in listening at " + server.getBaseUrl() + " (port " + server.getPort() + ")");
	}

	/** Starts a stand-in on a free port (for tests). */
	public static StubServer startOnFreePort() throws IOException {
		StubServer server = new StubServer();
		server.start(0);
		return server;
	}

	/** Starts listening on 127.0.0.1 at the port; 0 picks a free one. */
	public void start(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::handle);
		executor = Executors.newCachedThreadPool(runnable -> {
			Thread thread = new Thread(runnable, "stub-server");
			thread.setDaemon(true);
			return thread;
		});
		http.setExecutor(executor);
		http.start();
	}

	public void stop() {
		if (http != null) {
			http.stop(0);
			executor.shutdownNow();
			http = null;
		}
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	/** "http://127.0.0.1:<port>": what ApiClient.setBaseUrl takes. */
	public String getBaseUrl() {
		return "http://127.0.0.1:" + getPort();
	}

	/** The last verification code "sent" by SMS to the phone number, or null. */
	public synchronized String getVerifyCode(String phoneNumber) {
		return lastCodes.get(phoneNumber);
	}

	/** The text of the last e-mail "sent" to the address, or null. */
	public synchronized String getLastEmail(String address) {
		return lastEmails.get(address);
	}

	/** Adds a doctor's answer to a question, as the service behind the server would. */
	public synchronized void addAnswer(int questionId, String doctorName, String doctorTitle, String content) {
		Question question = findQuestion(questionId);
		if (question == null) {
			throw new IllegalArgumentException("no question " + questionId);
		}
		question.answers.add(map("doctor_name", doctorName,
				"content", content,
				"answer_date", now(),
				"doctor_pic_url", "",
				"is_read", "0",
				"doctor_title", doctorTitle,
				"customer_id_in_provider", "",
				"doctor_department", "",
				"doctor_hospital", "",
				"doctor_introduction", ""));
	}

	// ---- HTTP ----

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			if ("GET".equals(exchange.getRequestMethod()) && path.startsWith(PHOTO_PATH)) {
				byte[] photo;
				synchronized (this) {
					photo = photos.get(path.substring(PHOTO_PATH.length()));
				}
				if (photo == null) {
					send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
				} else {
					send(exchange, 200, "image/jpeg", photo);
				}
				return;
			}
			if (!"POST".equals(exchange.getRequestMethod())) {
				send(exchange, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
				return;
			}
			Map<String, String> params = parseForm(readAll(exchange.getRequestBody()));
			Map<String, Object> reply;
			try {
				synchronized (this) {
					reply = call(path.substring(1), params);
				}
			} catch (Failure failure) {
				reply = fail(failure.code, failure.getMessage());
			} catch (RuntimeException e) {
				e.printStackTrace();
				send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
				return;
			}
			if (reply == null) {
				send(exchange, 404, "text/plain", ("No method " + path).getBytes(StandardCharsets.UTF_8));
				return;
			}
			send(exchange, 200, "application/json; charset=utf-8", Json.write(reply).getBytes(StandardCharsets.UTF_8));
		} finally {
			exchange.close();
		}
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static String readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int count;
		while ((count = in.read(buffer)) > 0) {
			out.write(buffer, 0, count);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	private static Map<String, String> parseForm(String body) {
		Map<String, String> params = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
		return params;
	}

	// ---- methods ----

	/** Runs one method; null for an unknown method name. */
	private Map<String, Object> call(String method, Map<String, String> p) {
		switch (method) {
		case "Login3":
			return login(p);
		case "GetSMSVerifyCodeForRegister2":
			return sendRegisterCode(p);
		case "GetSMSVerifyCodeForForgotPWD2":
			return sendForgotCode(p);
		case "CheckSMSVerifyCodeForRegister":
			return checkRegisterCode(p);
		case "CheckSMSVerifyCodeForForgotPWD":
			return checkForgotCode(p);
		case "RegisterByPhone2":
			return registerByPhone(p);
		case "ChangePasswordForForgotPWD":
			return changePasswordForForgot(p);
		case "RegisterByEmail":
			return registerByEmail(p);
		case "ResetPasswordByEmail":
			return resetPasswordByEmail(p);
		case "ChangePassword":
			return changePassword(p);
		case "GetFamiliesByMemberId":
			return getFamilies(p);
		case "AddFamily":
			return addFamily(p);
		case "SetFamily":
			return setFamily(p);
		case "DeleteFamily":
			return deleteFamily(p);
		case "UploadPhoto":
			return uploadPhoto(p);
		case "AddDevice":
			return addDevice(p);
		case "DeleteDeviceByBoundId":
			return deleteDevice(p);
		case "Sync":
			return sync(p);
		case "SubmitQuestionToDoctor":
			return submitQuestion(p);
		case "GetQuestionsByMemberId":
			return getQuestions(p);
		case "ActivateForActivationCard":
			// A licence check: no card is ever accepted.
			return fail(NOT_FOUND, "Activation card not accepted");
		default:
			return null;
		}
	}

	/** Login3: username (phone or e-mail), password as PasswordEncryptor.encrypt gives it. */
	private Map<String, Object> login(Map<String, String> p) {
		String username = required(p, "username");
		String password = required(p, "password");
		Member member = membersByName.get(username);
		if (member == null || !member.password.equals(password)) {
			return fail(10001, "Wrong user name or password");
		}
		return ok(session(member));
	}

	/** Codes: 10018 bad phone number, 10019 already registered. */
	private Map<String, Object> sendRegisterCode(Map<String, String> p) {
		String phone = required(p, "phoneNumber");
		if (!isPhone(phone)) {
			return fail(10018, "Invalid phone number");
		}
		if (membersByName.containsKey(phone)) {
			return fail(10019, "Phone number already registered");
		}
		sendCode("register", phone);
		return ok(null);
	}

	/** Codes: 10018 bad phone number, 6 not registered. */
	private Map<String, Object> sendForgotCode(Map<String, String> p) {
		String phone = required(p, "phoneNumber");
		if (!isPhone(phone)) {
			return fail(10018, "Invalid phone number");
		}
		if (!membersByName.containsKey(phone)) {
			return fail(6, "Phone number not registered");
		}
		sendCode("forgot", phone);
		return ok(null);
	}

	/** Codes: 25 already registered, 10020 no code sent, 10017 wrong code, 10021 expired. */
	private Map<String, Object> checkRegisterCode(Map<String, String> p) {
		String phone = required(p, "phoneNumber");
		if (membersByName.containsKey(phone)) {
			return fail(25, "Phone number already registered");
		}
		int error = checkCode("register", phone, required(p, "verifyCode"), 10017);
		return error == OK ? ok(null) : fail(error, codeMessage(error));
	}

	/** Codes: 6 not registered, 10020 no code sent, 10017 wrong code, 10021 expired. */
	private Map<String, Object> checkForgotCode(Map<String, String> p) {
		String phone = required(p, "phoneNumber");
		if (!membersByName.containsKey(phone)) {
			return fail(6, "Phone number not registered");
		}
		int error = checkCode("forgot", phone, required(p, "verifyCode"), 10017);
		return error == OK ? ok(null) : fail(error, codeMessage(error));
	}

	/**
	 * RegisterByPhone2 (the password comes as typed). Codes: 10017 bad phone number, 25 already
	 * registered, 10020 no or wrong code, 10021 expired, 10022 password not accepted.
	 */
	private Map<String, Object> registerByPhone(Map<String, String> p) {
		String phone = required(p, "phoneNumber");
		String password = required(p, "password");
		if (!isPhone(phone)) {
			return fail(10017, "Invalid phone number");
		}
		if (membersByName.containsKey(phone)) {
			return fail(25, "Phone number already registered");
		}
		int error = checkCode("register", phone, required(p, "verifyCode"), 10020);
		if (error != OK) {
			return fail(error, codeMessage(error));
		}
		if (!isPassword(password)) {
			return fail(10022, "Password must have 6 to 16 characters");
		}
		codes.remove("register:" + phone);
		Member member = addMember(phone, password);
		return ok(session(member));
	}

	/** Codes: 31 not registered, 10020 no or wrong code, 10021 expired, 10022 password not accepted. */
	private Map<String, Object> changePasswordForForgot(Map<String, String> p) {
		String phone = required(p, "phoneNumber");
		String password = required(p, "newPassword");
		Member member = membersByName.get(phone);
		if (member == null) {
			return fail(31, "Phone number not registered");
		}
		int error = checkCode("forgot", phone, required(p, "verifyCode"), 10020);
		if (error != OK) {
			return fail(error, codeMessage(error));
		}
		if (!isPassword(password)) {
			return fail(10022, "Password must have 6 to 16 characters");
		}
		codes.remove("forgot:" + phone);
		member.password = PasswordEncryptor.encrypt(password);
		return ok(null);
	}

	/** RegisterByEmail (password as typed). Codes: 27 bad address, 5 password not accepted, 31 taken. */
	private Map<String, Object> registerByEmail(Map<String, String> p) {
		String email = required(p, "email");
		String password = required(p, "password");
		if (!isEmail(email)) {
			return fail(27, "Invalid e-mail address");
		}
		if (!isPassword(password)) {
			return fail(5, "Password must have 6 to 16 characters");
		}
		if (membersByName.containsKey(email)) {
			return fail(31, "E-mail address already registered");
		}
		addMember(email, password);
		return ok(null);
	}

	/** Sets a new password and "mails" it. Code 6: address not registered. */
	private Map<String, Object> resetPasswordByEmail(Map<String, String> p) {
		String email = required(p, "email");
		Member member = membersByName.get(email);
		if (member == null) {
			return fail(6, "E-mail address not registered");
		}
		String password = Integer.toString(10000000 + random.nextInt(90000000));
		member.password = PasswordEncryptor.encrypt(password);
		String text = "Your new password is " + password;
		lastEmails.put(email, text);
		System.out.println("[server stand-in] e-mail to " + email + ": " + text);
		return ok(null);
	}

	/** ChangePassword (passwords as typed). Codes: 3 wrong old password, 6 new one not accepted. */
	private Map<String, Object> changePassword(Map<String, String> p) {
		Member member = authenticate(p);
		if (!member.password.equals(PasswordEncryptor.encrypt(required(p, "oldPassword")))) {
			return fail(3, "Old password is wrong");
		}
		String password = required(p, "newPassword");
		if (!isPassword(password)) {
			return fail(6, "Password must have 6 to 16 characters");
		}
		member.password = PasswordEncryptor.encrypt(password);
		return ok(null);
	}

	private Map<String, Object> getFamilies(Map<String, String> p) {
		Member member = authenticate(p);
		List<Object> list = new ArrayList<Object>();
		for (Family family : families.values()) {
			if (family.memberId == member.id) {
				list.add(map("id", family.id,
						"name", family.name,
						"avatar", family.avatar,
						"gender", family.gender,
						"birthday", family.birthday,
						"weight", family.weight,
						"height", family.height));
			}
		}
		return ok(map("families", list));
	}

	private Map<String, Object> addFamily(Map<String, String> p) {
		Member member = authenticate(p);
		Family family = new Family();
		family.memberId = member.id;
		readFamily(family, jsonObject(p, "infoJson"));
		family.id = nextFamilyId++;
		families.put(family.id, family);
		return ok(map("family_id", family.id));
	}

	private Map<String, Object> setFamily(Map<String, String> p) {
		Member member = authenticate(p);
		Family family = ownFamily(member, intParam(p, "familyId"));
		Family changed = new Family();
		readFamily(changed, jsonObject(p, "infoJson"));
		family.name = changed.name;
		family.avatar = changed.avatar;
		family.height = changed.height;
		family.gender = changed.gender;
		family.birthday = changed.birthday;
		family.weight = changed.weight;
		return ok(null);
	}

	private Map<String, Object> deleteFamily(Map<String, String> p) {
		Member member = authenticate(p);
		Family family = ownFamily(member, intParam(p, "familyId"));
		families.remove(family.id);
		return ok(null);
	}

	/** photoStream: the Base64 of the picture; data.name is the name it is served under. */
	private Map<String, Object> uploadPhoto(Map<String, String> p) {
		Member member = authenticate(p);
		byte[] photo;
		try {
			photo = Base64.getMimeDecoder().decode(required(p, "photoStream"));
		} catch (IllegalArgumentException e) {
			return fail(BAD_ARGUMENT, "photoStream is not Base64");
		}
		if (photo.length == 0) {
			return fail(BAD_ARGUMENT, "Empty photo");
		}
		String name = System.currentTimeMillis() + "_" + (nextPhoto++) + ".jpg";
		photos.put(member.id + "/" + name, photo);
		return ok(map("name", name));
	}

	/** infoJson {device_id, sn, remark, protocol_ver, firmware_ver}; code 9: bound to another member. */
	private Map<String, Object> addDevice(Map<String, String> p) {
		Member member = authenticate(p);
		Map<String, Object> info = jsonObject(p, "infoJson");
		String sn = string(info, "sn");
		if (sn == null || sn.isEmpty()) {
			return fail(BAD_ARGUMENT, "No serial number");
		}
		Device device = null;
		for (Device d : devices.values()) {
			if (d.sn.equals(sn)) {
				device = d;
			}
		}
		if (device != null && device.memberId != member.id) {
			return fail(NOT_FOUND, "This thermometer is bound to another account");
		}
		if (device == null) {
			device = new Device();
			device.boundId = nextBoundId++;
			device.memberId = member.id;
			device.sn = sn;
			devices.put(device.boundId, device);
		}
		device.remark = string(info, "remark");
		return ok(map("bound_id", device.boundId));
	}

	private Map<String, Object> deleteDevice(Map<String, String> p) {
		Member member = authenticate(p);
		Device device = devices.get(intParam(p, "boundId"));
		if (device == null || device.memberId != member.id) {
			return fail(NOT_FOUND, "No such device");
		}
		devices.remove(device.boundId);
		return ok(null);
	}

	/**
	 * data = {"timestamp", "temp_event": [...]} or {"timestamp", "temp": [...]}. Stores what the app
	 * sends (a later updated_date wins) and answers with this member's records changed since the
	 * timestamp, other than those just sent, and the new timestamp.
	 */
	private Map<String, Object> sync(Map<String, String> p) {
		Member member = authenticate(p);
		Map<String, Object> data = jsonObject(p, "data");
		long since;
		try {
			since = Long.parseLong(String.valueOf(data.get("timestamp")));
		} catch (NumberFormatException e) {
			since = 0;
		}
		if (!data.containsKey("temp_event") && !data.containsKey("temp")) {
			return fail(BAD_ARGUMENT, "Nothing to sync");
		}
		Map<String, Object> reply = new LinkedHashMap<String, Object>();
		if (data.containsKey("temp_event")) {
			reply.put("temp_event", syncRecords(own(events, member), data.get("temp_event"), "temp_event_id", since));
		}
		if (data.containsKey("temp")) {
			reply.put("temp", syncRecords(own(temps, member), data.get("temp"), "temp_id", since));
		}
		reply.put("timestamp", String.valueOf(revision));
		return ok(reply);
	}

	private List<Object> syncRecords(Map<String, Record> stored, Object sent, String idKey, long since) {
		if (!(sent instanceof List)) {
			throw new Failure(BAD_ARGUMENT, "Not a list: " + idKey);
		}
		for (Object item : (List<?>) sent) {
			if (!(item instanceof Map) || !(((Map<?, ?>) item).get(idKey) instanceof String)
					|| !(((Map<?, ?>) item).get("family_id") instanceof Number)) {
				throw new Failure(BAD_ARGUMENT, "A record lacks " + idKey + " or family_id");
			}
		}
		List<Record> mine = new ArrayList<Record>();
		for (Object item : (List<?>) sent) {
			@SuppressWarnings("unchecked")
			Map<String, Object> fields = (Map<String, Object>) item;
			String id = (String) fields.get(idKey);
			Record old = stored.get(id);
			if (old != null && String.valueOf(old.fields.get("updated_date"))
					.compareTo(String.valueOf(fields.get("updated_date"))) > 0) {
				continue;
			}
			Record record = new Record();
			record.fields = fields;
			record.revision = ++revision;
			stored.put(id, record);
			mine.add(record);
		}
		List<Object> changed = new ArrayList<Object>();
		for (Record record : stored.values()) {
			if (record.revision > since && !mine.contains(record)) {
				changed.add(record.fields);
			}
		}
		return changed;
	}

	private static Map<String, Record> own(Map<Integer, Map<String, Record>> all, Member member) {
		Map<String, Record> records = all.get(member.id);
		if (records == null) {
			records = new LinkedHashMap<String, Record>();
			all.put(member.id, records);
		}
		return records;
	}

	/** familyId, title, description, attachments (photo names joined by ","). */
	private Map<String, Object> submitQuestion(Map<String, String> p) {
		Member member = authenticate(p);
		Family family = ownFamily(member, intParam(p, "familyId"));
		String title = required(p, "title");
		if (title.trim().isEmpty()) {
			return fail(BAD_ARGUMENT, "Empty question");
		}
		Question question = new Question();
		question.memberId = member.id;
		question.familyId = family.id;
		question.title = title;
		question.description = p.containsKey("description") ? p.get("description") : "";
		question.created = now();
		question.familyName = family.name;
		question.familyAvatar = family.avatar.isEmpty() ? "" : photoUrl(member.id, family.avatar);
		String attachments = p.containsKey("attachments") ? p.get("attachments") : "";
		for (String name : attachments.split(",")) {
			if (name.isEmpty()) {
				continue;
			}
			if (!photos.containsKey(member.id + "/" + name)) {
				return fail(BAD_ARGUMENT, "Unknown attachment " + name);
			}
			question.attachments.add(photoUrl(member.id, name));
		}
		question.id = nextQuestionId++;
		questions.add(question);
		return ok(null);
	}

	/** count per page, page from 1; newest first. */
	private Map<String, Object> getQuestions(Map<String, String> p) {
		Member member = authenticate(p);
		int count = intParam(p, "count");
		int page = intParam(p, "page");
		if (count < 1 || page < 1) {
			return fail(BAD_ARGUMENT, "Bad count or page");
		}
		List<Question> mine = new ArrayList<Question>();
		for (int i = questions.size() - 1; i >= 0; i--) {
			if (questions.get(i).memberId == member.id) {
				mine.add(questions.get(i));
			}
		}
		List<Object> list = new ArrayList<Object>();
		for (int i = (page - 1) * count; i < mine.size() && i < page * count; i++) {
			Question question = mine.get(i);
			list.add(map("id", question.id,
					"family_id", question.familyId,
					"title", question.title,
					"description", question.description,
					"created_date", question.created,
					"family_name", question.familyName,
					"family_avatar", question.familyAvatar,
					"attachments", question.attachments,
					"answers", question.answers));
		}
		return ok(map("total_number", mine.size(),
				"questions", list));
	}

	// ---- helpers ----

	private Member addMember(String username, String password) {
		Member member = new Member();
		member.id = nextMemberId++;
		member.password = PasswordEncryptor.encrypt(password);
		membersByName.put(username, member);
		membersById.put(member.id, member);
		return member;
	}

	/** A new client key for the member: data {clientKey, id}. */
	private Map<String, Object> session(Member member) {
		String key = UUID.randomUUID().toString().replace("-", "");
		clientKeys.put(key, member.id);
		return map("clientKey", key, "id", member.id);
	}

	/** The member whose memberId and clientKey the call carries; else fails with 10001. */
	private Member authenticate(Map<String, String> p) {
		Integer owner = clientKeys.get(p.get("clientKey"));
		int memberId = intParam(p, "memberId");
		if (owner == null || owner != memberId) {
			throw new Failure(BAD_CLIENT_KEY, "Unknown client key");
		}
		return membersById.get(memberId);
	}

	private Family ownFamily(Member member, int familyId) {
		Family family = families.get(familyId);
		if (family == null || family.memberId != member.id) {
			throw new Failure(NOT_FOUND, "No such family member");
		}
		return family;
	}

	private Question findQuestion(int id) {
		for (Question question : questions) {
			if (question.id == id) {
				return question;
			}
		}
		return null;
	}

	private static void readFamily(Family family, Map<String, Object> info) {
		family.name = string(info, "name");
		if (family.name == null || family.name.trim().isEmpty()) {
			throw new Failure(BAD_ARGUMENT, "No name");
		}
		String avatar = string(info, "avatar");
		family.avatar = avatar == null ? "" : avatar;
		family.birthday = string(info, "birthday");
		if (family.birthday == null) {
			throw new Failure(BAD_ARGUMENT, "No birthday");
		}
		family.height = number(info, "height").intValue();
		family.gender = number(info, "gender").intValue();
		family.weight = number(info, "weight").doubleValue();
	}

	private void sendCode(String purpose, String phone) {
		String code = Integer.toString(100000 + random.nextInt(900000));
		Code entry = new Code();
		entry.code = code;
		entry.expires = System.currentTimeMillis() + CODE_LIFETIME_MILLIS;
		codes.put(purpose + ":" + phone, entry);
		lastCodes.put(phone, code);
		System.out.println("[server stand-in] SMS to " + phone + ": verification code " + code);
	}

	/** OK, 10020 when no code was sent, wrongCode when it differs, 10021 when it has expired. */
	private int checkCode(String purpose, String phone, String given, int wrongCode) {
		Code entry = codes.get(purpose + ":" + phone);
		if (entry == null) {
			return 10020;
		}
		if (!entry.code.equals(given.trim())) {
			return wrongCode;
		}
		if (System.currentTimeMillis() > entry.expires) {
			return 10021;
		}
		return OK;
	}

	private static String codeMessage(int error) {
		switch (error) {
		case 10021:
			return "Verification code expired";
		case 10020:
			return "No such verification code";
		default:
			return "Wrong verification code";
		}
	}

	private String photoUrl(int memberId, String name) {
		return getBaseUrl() + PHOTO_PATH + memberId + "/" + name;
	}

	private static boolean isPhone(String s) {
		return s.matches("[0-9]{5,15}");
	}

	private static boolean isEmail(String s) {
		return s.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
	}

	private static boolean isPassword(String s) {
		return s.length() >= 6 && s.length() <= 16;
	}

	private static String required(Map<String, String> p, String name) {
		String value = p.get(name);
		if (value == null) {
			throw new Failure(BAD_ARGUMENT, "Missing " + name);
		}
		return value;
	}

	private static int intParam(Map<String, String> p, String name) {
		try {
			return Integer.parseInt(required(p, name).trim());
		} catch (NumberFormatException e) {
			throw new Failure(BAD_ARGUMENT, "Not a number: " + name);
		}
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> jsonObject(Map<String, String> p, String name) {
		Object value;
		try {
			value = Json.parse(required(p, name));
		} catch (IllegalArgumentException e) {
			throw new Failure(BAD_ARGUMENT, name + " is not JSON");
		}
		if (!(value instanceof Map)) {
			throw new Failure(BAD_ARGUMENT, name + " is not a JSON object");
		}
		return (Map<String, Object>) value;
	}

	private static String string(Map<String, Object> info, String name) {
		Object value = info.get(name);
		return value == null ? null : value.toString();
	}

	private static Number number(Map<String, Object> info, String name) {
		Object value = info.get(name);
		if (value instanceof Number) {
			return (Number) value;
		}
		try {
			return Double.valueOf(String.valueOf(value));
		} catch (NumberFormatException e) {
			throw new Failure(BAD_ARGUMENT, "Not a number: " + name);
		}
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** A JSON object from name, value, name, value... in that order. */
	private static Map<String, Object> map(Object... pairs) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for (int i = 0; i < pairs.length; i += 2) {
			map.put((String) pairs[i], pairs[i + 1]);
		}
		return map;
	}

	private static Map<String, Object> ok(Object data) {
		Map<String, Object> reply = map("ret", 0, "err_code", OK, "msg", "OK");
		if (data != null) {
			reply.put("data", data);
		}
		return reply;
	}

	private static Map<String, Object> fail(int code, String msg) {
		return map("ret", 1, "err_code", code, "msg", msg);
	}

	/** Ends a call with an error reply. */
	private static final class Failure extends RuntimeException {
		final int code;

		Failure(int code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	private static final class Member {
		int id;
		String password;
	}

	private static final class Code {
		String code;
		long expires;
	}

	private static final class Family {
		int id;
		int memberId;
		String name;
		String avatar;
		String birthday;
		int height;
		int gender;
		double weight;
	}

	private static final class Device {
		int boundId;
		int memberId;
		String sn;
		String remark;
	}

	private static final class Record {
		Map<String, Object> fields;
		long revision;
	}

	private static final class Question {
		int id;
		int memberId;
		int familyId;
		String title;
		String description;
		String created;
		String familyName;
		String familyAvatar;
		final List<String> attachments = new ArrayList<String>();
		final List<Map<String, Object>> answers = new ArrayList<Map<String, Object>>();
	}
}
