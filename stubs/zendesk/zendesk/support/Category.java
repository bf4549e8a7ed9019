// Stand-in for the Zendesk SDK (not served): a help-center category.
package zendesk.support;

public class Category {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
