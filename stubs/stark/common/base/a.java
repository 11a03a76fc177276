package stark.common.base;

/** Stand-in for the maker's SDK result callback. */
public interface a {
    void onResult(boolean success, String msg, Object data);
}
