package cdv.nanan.mobilestation.tools;

/**
 * Mutable flag and value pair; starts as false and an empty string.
 */
public class ValueHolder {
public boolean enabled = false;
public Object value = "";
}
