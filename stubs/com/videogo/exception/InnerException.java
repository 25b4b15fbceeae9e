/** Plain stand-in for InnerException of the EZVIZ (videogo) SDK (not served by any registry here): the SDK's checked exception. */
package com.videogo.exception;

public class InnerException extends Exception {

}
