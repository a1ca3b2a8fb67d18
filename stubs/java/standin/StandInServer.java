/*
 * Stand-in for the app's web server, for local runs and tests. It is not the real server.
 * It runs as its own process: https on 127.0.0.1:443 (masters.example, sync-server.example,
 * portal.example, upload.example). The host names differ only by name,
 * so requests are routed by path. Its state is the seed file plus what is registered and uploaded,
 * held in memory. It cannot send mail, so passwords made by register and forgot_password are printed
 * on stdout, as is a line per table that an upload stores.
 * Usage: java -cp <classpath> standin.StandInServer <seed.json> <keystore.p12> <storepass>
 */
package standin;

import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

public class StandInServer implements HttpHandler {

	static final String SENT = "Successfully sent email to your registered email ID. Please login with the sent credentials to login Muzhu Sugadharam app";
	static final String REFUSED = "Invalid username or password";

	// Per table: the keys the app reads from each row, "$" marks a string. A key missing in a row goes out as "" or 0.
	static final Map<String, String> FIELDS = new LinkedHashMap<String, String>();
	// Per table: the fields a row is stored and replaced under.
	static final Map<String, String> KEYS = new HashMap<String, String>();
	static final String[] MASTERS = { "mstcommon", "tbldatacollectionfrequency", "tblulbdatasource", "tblmstblock",
			"tblmstdistrict", "tblmststate", "tblmstuser", "tblmstindicatorheading", "tblmstindicators",
			"tblindicatormapping", "tblmststp", "tblmstulb", "tblmstulbcategory", "tblmstpumpingstation",
			"tblmstdisposalsite" };
	static final String[] DATA = { "tblulbdatacollection", "tblulbdatacollectionperiod",
			"tblulbmonthlydatacollection", "tblulbstpmonthlydatacollection", "tblulbyearlydatacollectiondecanting",
			"tblulbstpdedicatedseptage", "tblulbdisposalsitedetail" };

	static {
		FIELDS.put("mstcommon", "UID ID LanguageID $Value Flag IsDeleted");
		FIELDS.put("tbldatacollectionfrequency", "ID $Frequency");
		FIELDS.put("tblulbdatasource", "Counter $GUID ULBID $SourceName Createdby $CreatedOn Updatedby $UpdatedOn");
		FIELDS.put("tblmstblock", "BlockID DistrictID StateID $BlockName $BlockCode BlockType $createdDate createdBy updatedby $updatedDate");
		FIELDS.put("tblmstdistrict", "districtID stateID $districtName $districtShort $districtCode $createdDate createdBy updatedby $updatedDate");
		FIELDS.put("tblmststate", "StateID $StateName $createdDate createdBy updatedby $updatedDate $StateCode $ImageURL Active LanguageID $StateShort");
		FIELDS.put("tblmstuser", "UserID $Username $Password $User_level ULBID $CreatedOn UserStatus FirstLogin $FirstLoginTime $SigninTime"
				+ " $LoginTime LoginAttemptCount $LoginAttemptTime $DeleteFlag $UserFullName $email $Mobile $userImageName $userImagePath");
		FIELDS.put("tblmstindicatorheading", "HeadingID $HeadingName $HeadingCode Sequence IsActive $createdDate createdBy updatedby $updatedDate");
		FIELDS.put("tblmstindicators", "indicatorID HeadingID $IndicatorName $Description IndicatorType $UoM ResponseType IsCalculated displayIndicator"
				+ " NotForReporting FrequencyOfReporting IsCumulative KeyIndicator $IndicatorLevel $IndicatorCode $ShortName Sequence Breakup $Type"
				+ " $createdDate createdBy updatedby $updatedDate");
		FIELDS.put("tblindicatormapping", "Counter indicatorID $MappingTableName $MappingFieldName");
		FIELDS.put("tblmststp", "STPID ULBID $STPCode $STPLocation CapacityMLD PresentInflow NoOfHHServed $Technology YearofComm $Source"
				+ " Spatiallyfound Latitude Longitude Isactive");
		FIELDS.put("tblmstulb", "ULBID BlockID DistrictID StateID $ULBName $CensusULBCode LocationType $ULBCategory CatID $createdDate createdBy"
				+ " updatedby $updatedDate IsActive Wardcount");
		FIELDS.put("tblmstulbcategory", "CatID $ULBCatName IsActive");
		FIELDS.put("tblmstpumpingstation", "Id ULBID STPID Isactive $Name");
		FIELDS.put("tblmstdisposalsite", "DisposalSiteID ULBID IsActive $DisposalSiteName");
		String dc = "$GUID $PeriodGUID ULBID $Period Year HalfYearly Quarter $DataCaptureDate $I003_S I003_D $I006_S I006_D $I000_Remark"
				+ " $I103_Q1 $I103_Q2 I104_Q1 I104_Q2 $I105_CurrentS $I601_S I601_D $I602_S I602_D $I600_Remark IsLocked $createdDate"
				+ " createdBy updatedBy $updatedDate Flag";
		int[] count = { 10, 13, 3, 8, 6 };
		for (int g = 1; g <= 5; g++) {
			for (int i = 1; i <= count[g - 1]; i++)
				dc += String.format(" $I%d%02d_S I%d%02d_D", g, i, g, i);
			dc += " $I" + g + "00_Remark";
		}
		FIELDS.put("tblulbdatacollection", dc);
		FIELDS.put("tblulbdatacollectionperiod", "$PeriodGUID ULBID $Period Frequency $DataCaptureDate Status TabletModifiedBy $TabledModifiedOn"
				+ " OnlineModifiedBy $OnlineModifiedOn TabletUploadedBy $TabletUploadedOn OnlineDownloadedBy $OnlineDownloadedOn $MonthPeriod");
		FIELDS.put("tblulbmonthlydatacollection", "$GUID $PeriodGUID ULBID SNO $Period $DateOfCapture $I701_S I701_D $I700_Remark IsLocked"
				+ " $createdDate createdBy updatedBy $updatedDate");
		FIELDS.put("tblulbstpmonthlydatacollection", "$GUID $PeriodGUID ULBID $Period $DateOfCapture SNO STPID TreatmentSeptage TreatmentSewage"
				+ " Utilization CoTreatment CapacityMLD PresentInflow NoOfHHServed $Technology $Remarks IsLocked $createdDate createdBy"
				+ " updatedBy $updatedDate DedicatedSeptage");
		FIELDS.put("tblulbyearlydatacollectiondecanting", "$GUID $PeriodGUID ULBID $Period Year HalfYearly Quarter $DataCaptureDate SNO STPID"
				+ " DecantingFacilityAvai SystemforRec $Remarks IsLocked $createdDate createdBy updatedBy PumpingStationID $updatedDate");
		FIELDS.put("tblulbstpdedicatedseptage", "$GUID $PeriodGUID ULBID $Period $DateOfCapture SNO $TreatmentPlant Utilization CapacityMLD"
				+ " $Technology $createdDate createdBy updatedBy $updatedDate");
		FIELDS.put("tblulbdisposalsitedetail", "$GUID $PeriodGUID $Period $DateOfCapture $DisposalSTP $createdDate $updatedDate ULBID SNO DOID"
				+ " Distance createdBy updatedBy Flag");
		KEYS.put("tblmstuser", "UserID");
		KEYS.put("tblulbdatasource", "GUID");
		KEYS.put("tblulbdatacollectionperiod", "PeriodGUID");
		KEYS.put("tblulbdatacollection", "PeriodGUID ULBID");
		KEYS.put("tblulbmonthlydatacollection", "PeriodGUID ULBID");
		KEYS.put("tblulbstpmonthlydatacollection", "PeriodGUID ULBID STPID");
		KEYS.put("tblulbyearlydatacollectiondecanting", "PeriodGUID ULBID SNO");
		KEYS.put("tblulbstpdedicatedseptage", "GUID");
		KEYS.put("tblulbdisposalsitedetail", "GUID");
	}

	final Map<String, Map<String, JsonObject>> store = new HashMap<String, Map<String, JsonObject>>();
	final Gson gson = new Gson();
	final SecureRandom random = new SecureRandom();

	public static void main(String[] args) throws Exception {
		StandInServer standIn = new StandInServer();
		JsonObject seed = JsonParser.parseReader(new FileReader(args[0], StandardCharsets.UTF_8)).getAsJsonObject();
		for (String table : FIELDS.keySet())
			if (seed.has(table))
				for (JsonElement row : seed.getAsJsonArray(table))
					standIn.put(table, row.getAsJsonObject());

		char[] pass = args[2].toCharArray();
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(args[1])) {
			keyStore.load(in, pass);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keyStore, pass);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);

		HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(ssl));
		https.createContext("/", standIn);
		https.start();
		System.out.println("stand-in server listening on 127.0.0.1:443 (https)");
	}

	public synchronized void handle(HttpExchange exchange) {
		String path = exchange.getRequestURI().getPath(), reply;
		boolean json = false;
		try {
			Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
			System.out.println(exchange.getRequestMethod() + " " + path);
			if (path.equals("/api/getMasters") || path.equals("/api/dataDownload")) {
				JsonObject user = login(form);
				if (user == null)
					reply = REFUSED;
				else {
					reply = gson.toJson(path.equals("/api/getMasters") ? masters(user) : data(user));
					json = true;
				}
			} else if (path.equals("/api/dataUpload"))
				reply = login(form) == null ? REFUSED : upload(form.get("data"));
			else if (path.equals("/public_api/getUlbList")) {
				JsonObject list = new JsonObject();
				list.add("tblmstdistrict", rows("tblmstdistrict", null, 0));
				list.add("tblmstulb", rows("tblmstulb", null, 0));
				reply = gson.toJson(list);
				json = true;
			} else if (path.equals("/public_api/register"))
				reply = register(form);
			else if (path.equals("/public_api/forgot_password"))
				reply = forgot(form);
			else if (path.equals("/public_api/change_password"))
				reply = change(form);
			else
				reply = "ERROR: not found: " + path;
		} catch (Exception e) {
			e.printStackTrace();
			reply = "ERROR: " + e;
		}
		try {
			byte[] body = reply.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", (json ? "application/json" : "text/plain") + "; charset=utf-8");
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	Map<String, String> form(String body) throws Exception {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0)
				form.put(URLDecoder.decode(pair.substring(0, i), "ISO-8859-1"), URLDecoder.decode(pair.substring(i + 1), "ISO-8859-1"));
		}
		return form;
	}

	// Stores a row under its key, replacing the row stored there; keyed rows without a GUID of their own get a stable one.
	void put(String table, JsonObject row) {
		Map<String, JsonObject> rows = store.computeIfAbsent(table, t -> new LinkedHashMap<String, JsonObject>());
		String key = String.valueOf(rows.size());
		if (KEYS.containsKey(table)) {
			key = "";
			for (String field : KEYS.get(table).split(" "))
				key += text(row, field) + "|";
		}
		JsonObject old = rows.get(key);
		if (FIELDS.get(table).startsWith("$GUID ") && text(row, "GUID").isEmpty())
			row.addProperty("GUID", old != null && !text(old, "GUID").isEmpty() ? text(old, "GUID")
					: UUID.nameUUIDFromBytes((table + key).getBytes(StandardCharsets.UTF_8)).toString());
		rows.put(key, row);
	}

	static String text(JsonObject row, String field) {
		JsonElement value = row.get(field);
		return value == null || value.isJsonNull() ? "" : value.getAsString();
	}

	// The rows of a table whose field equals value (all rows when field is null), with the keys the app reads.
	JsonArray rows(String table, String field, int value) {
		JsonArray out = new JsonArray();
		for (JsonObject row : store.getOrDefault(table, new HashMap<String, JsonObject>()).values()) {
			if (field != null && !text(row, field).equals(String.valueOf(value)))
				continue;
			if (table.equals("tblulbdatacollectionperiod") && text(row, "Status").matches("0?"))
				continue; // the app deletes Status 0 periods
			JsonObject o = new JsonObject();
			for (String f : FIELDS.get(table).split(" ")) {
				String name = f.replace("$", "");
				JsonElement v = row.get(name);
				if (v != null && !v.isJsonNull())
					o.add(name, v);
				else if (f.startsWith("$"))
					o.addProperty(name, "");
				else
					o.addProperty(name, 0);
			}
			out.add(o);
		}
		return out;
	}

	JsonObject first(String table, String field, int value) {
		JsonArray rows = rows(table, field, value);
		return rows.size() == 0 ? null : rows.get(0).getAsJsonObject();
	}

	JsonObject user(String email) {
		for (JsonObject user : store.get("tblmstuser").values())
			if (text(user, "email").trim().equalsIgnoreCase(email == null ? "" : email.trim()))
				return user;
		return null;
	}

	JsonObject login(Map<String, String> form) {
		JsonObject user = user(form.get("username"));
		return user != null && text(user, "Password").equals(form.get("password")) ? user : null;
	}

	JsonObject masters(JsonObject user) {
		int ulbId = user.get("ULBID").getAsInt();
		JsonObject ulb = first("tblmstulb", "ULBID", ulbId);
		int stateId = ulb.get("StateID").getAsInt();
		JsonObject out = new JsonObject();
		for (String table : MASTERS) {
			if (table.equals("tblmstuser")) {
				JsonArray users = new JsonArray();
				users.add(first(table, "UserID", user.get("UserID").getAsInt()));
				out.add(table, users);
			} else if (table.equals("tblmststate") || table.equals("tblmstblock"))
				out.add(table, rows(table, "StateID", stateId));
			else if (table.equals("tblmstdistrict"))
				out.add(table, rows(table, "stateID", stateId));
			else if (table.equals("tblmstulbcategory"))
				out.add(table, rows(table, "CatID", ulb.get("CatID").getAsInt()));
			else if ((" " + FIELDS.get(table) + " ").contains(" ULBID "))
				out.add(table, rows(table, "ULBID", ulbId));
			else
				out.add(table, rows(table, null, 0));
		}
		return out;
	}

	JsonObject data(JsonObject user) {
		JsonObject out = new JsonObject();
		for (String table : DATA)
			out.add(table, rows(table, "ULBID", user.get("ULBID").getAsInt()));
		return out;
	}

	String upload(String data) {
		JsonObject tables = JsonParser.parseString(data == null ? "{}" : data).getAsJsonObject();
		for (String name : tables.keySet()) {
			String table = name.toLowerCase();
			if (!KEYS.containsKey(table))
				continue;
			Set<String> periods = new TreeSet<String>();
			for (JsonElement row : tables.getAsJsonArray(name)) {
				String period = text(row.getAsJsonObject(), "Period");
				put(table, row.getAsJsonObject());
				if (!period.isEmpty())
					periods.add(period);
			}
			System.out.println("stored " + table + ": " + tables.getAsJsonArray(name).size() + " rows, periods " + periods);
		}
		return "success";
	}

	String register(Map<String, String> form) {
		String name = form.getOrDefault("fullName", "").trim(), email = form.getOrDefault("email", "").trim();
		int ulbId = Integer.parseInt(form.getOrDefault("ulbid", "0"));
		if (name.isEmpty() || email.isEmpty())
			return "ERROR: full name and e-mail ID are required.";
		if (user(email) != null)
			return "ERROR: this e-mail ID is already registered.";
		if (first("tblmstulb", "ULBID", ulbId) == null)
			return "ERROR: unknown ULB.";
		int userId = 0;
		for (JsonObject u : store.get("tblmstuser").values())
			userId = Math.max(userId, u.get("UserID").getAsInt());
		String password = password(email);
		JsonObject user = new JsonObject();
		user.addProperty("UserID", userId + 1);
		user.addProperty("Username", email);
		user.addProperty("Password", md5(password));
		user.addProperty("User_level", "ULB");
		user.addProperty("ULBID", ulbId);
		user.addProperty("CreatedOn", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		user.addProperty("UserStatus", 1);
		user.addProperty("DeleteFlag", "0");
		user.addProperty("UserFullName", name);
		user.addProperty("email", email);
		put("tblmstuser", user);
		return "Registered " + name + ". Your password has been sent to " + email + ".";
	}

	String forgot(Map<String, String> form) {
		JsonObject user = user(form.get("email"));
		if (user == null)
			return "ERROR: this e-mail ID is not registered.";
		String password = password(text(user, "email"));
		user.addProperty("Password", md5(password));
		return SENT + "-" + md5(password);
	}

	String change(Map<String, String> form) {
		JsonObject user = user(form.get("email"));
		if (user == null)
			return "This e-mail ID is not registered.";
		if (!text(user, "Password").equals(md5(form.getOrDefault("oldPassword", ""))))
			return "The old password is wrong.";
		user.addProperty("Password", md5(form.getOrDefault("newPassword", "")));
		return "Successfully updated your password.";
	}

	// Makes a new password and "mails" it: prints it on the console.
	String password(String email) {
		String chars = "abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789", password = "";
		for (int i = 0; i < 8; i++)
			password += chars.charAt(random.nextInt(chars.length()));
		System.out.println("MAIL to " + email + ": your password is " + password);
		return password;
	}

	static String md5(String s) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
				hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
