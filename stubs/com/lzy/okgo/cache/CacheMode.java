/* Stand-in for OkGo 2.x's CacheMode (see com.lzy.okgo.OkGo): the stand-in keeps no cache, so every mode asks the network. */
package com.lzy.okgo.cache;

/**
 * Only two of OkGo's cache modes exist here; the library also has modes that read the cache, such
 * as FIRST_CACHE_THEN_REQUEST.
 */
public enum CacheMode {
    DEFAULT,
    NO_CACHE
}
