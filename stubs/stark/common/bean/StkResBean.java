package stark.common.bean;

/** Stand-in for the maker's SDK resource item. */
public class StkResBean {

    private final String thumbUrl;

    public StkResBean(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
