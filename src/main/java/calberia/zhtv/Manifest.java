/*
 * Declares the push service permission name as a string constant.
 */
package calberia.zhtv;

public final class Manifest {
  public static final class permission {
    /**
     * The full permission name string, kept as one literal.
     */
    public static final String zhtv = "getui.permission.GetuiService.calberia.zhtv";
  }
}
