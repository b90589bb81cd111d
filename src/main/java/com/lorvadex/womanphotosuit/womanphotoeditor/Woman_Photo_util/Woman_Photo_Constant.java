/*
 * Static values shared across the app: backend endpoint URLs, Facebook ad placement IDs, a privacy
 * policy link and one mutable flag.
 */
package com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_util;

public class Woman_Photo_Constant {
   /**
    * Not final, so any class can reassign it at runtime; both URLs currently hold the same
    * address.
    */
   public static String DATA_URL_First = "http://backend.example/Google_Play_API/smart_first.php";

   public static  String DATA_URL_Exit= "http://backend.example/Google_Play_API/smart_first.php";

  public static final String fb_nativeBanner = "YOUR_FB_NATIVE_BANNER_ID";
  public static final String fb_native = "YOUR_FB_NATIVE_ID";
  public static final String fb_institial_list      = "YOUR_FB_INTERSTITIAL_ID";
  public static final String fb_banner      = "YOUR_FB_BANNER_ID";

  /**
   * Mutable and shared by all code in the process; it resets to false each time the class loads.
   */
  public static boolean ratecount = false;


  public static String privacyPolicy= "https://privacy.example/2014/10/blog-post.html";

}
