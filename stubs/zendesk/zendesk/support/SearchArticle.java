// Stand-in for the Zendesk SDK (not served): a search result.
package zendesk.support;

public class SearchArticle {
    private Article article;

    public Article getArticle() {
        return article;
    }
}
