/*
 * Abstract selecter base that leaves isMatch for concrete subclasses to implement.
 */
package org.evbero.goldenport.selecter;

public abstract class AbstractSelecter implements ISelecter {

}
