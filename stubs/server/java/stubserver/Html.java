package stubserver;

import stubserver.StubServer.Reply;

/** The stand-in server's HTML pages (tickets, vouchers, content pages): escaped text, a table row, a whole page. */
final class Html {

    private Html() {
    }

    static Reply page(int status, String title, String body) {
        return new Reply(status, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>");
    }

    static String row(String label, String value) {
        return "<tr><th>" + esc(label) + "</th><td>" + esc(value) + "</td></tr>";
    }

    static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
