/*
 * Gives five XML resources fixed int ids, consecutive from 2132017152 to 2132017156, each above
 * every id in R$string.
 */
package top.torrovio.base;

public final class R$xml {
  public static final int bga_photo_picker_file_paths = 2132017152;
  
  public static final int foundation_file_paths = 2132017153;
  
  public static final int jpush_file_paths = 2132017154;
  
  public static final int network_security_config = 2132017155;
  
  public static final int permission_file_paths = 2132017156;
}
