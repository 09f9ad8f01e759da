/*
 * Stand-in for the ad wrapper's report service (http://reports.example/AdWrapperService/report),
 * which cannot be had here. Run it with `java stubs/report/ReportService.java PORT SECTION`: it
 * listens on 127.0.0.1:PORT, is reached as the phone's HTTP proxy, prints each report it gets
 * (its event and parameters) and answers 200; for event=STARTAPP the body is SECTION.
 */
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;

public class ReportService {

	public static void main(String[] args) throws Exception {
		final String section = args.length > 1 ? args[1] : "";
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			String query = exchange.getRequestURI().getRawQuery();
			StringBuilder report = new StringBuilder("report");
			for (String param : (query == null ? "" : query).split("&")) {
				report.append(' ').append(URLDecoder.decode(param, "UTF-8"));
			}
			System.out.println(report);
			byte[] body = (query != null && query.startsWith("event=STARTAPP&") ? section : "").getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.out.println("report service on 127.0.0.1:" + args[0]);
	}
}
