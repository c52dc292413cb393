package cdv.nanan.mobilestation.tools;

/**
 * A parse or request outcome: ok and its value; starts as false and an empty string.
 */
public class ValueHolder {
public boolean ok = false;
public Object value = "";
}
