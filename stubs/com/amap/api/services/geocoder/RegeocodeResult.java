/**
 * Stand-in for RegeocodeResult of AMap's search SDK (the served versions predate the API the map screens
 * use): the result type of a reverse geocode (point to address) callback; the screens read nothing from it.
 */
package com.amap.api.services.geocoder;

/**
 * Empty here, while AMap's RegeocodeResult carries the address that was found.
 */
public class RegeocodeResult {
}
