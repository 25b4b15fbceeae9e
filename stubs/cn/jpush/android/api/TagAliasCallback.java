/** Stand-in for TagAliasCallback of the JPush SDK (not served by any registry here): told the outcome of setting the push alias; code 0 means it was set. */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int code, String alias, Set<String> tags);
}
