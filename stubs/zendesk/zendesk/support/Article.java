// Stand-in for the Zendesk SDK (not served): a help-center article (its body is HTML).
package zendesk.support;

public class Article {
    private long id;
    private String title;
    private String body;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
