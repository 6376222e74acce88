// Stand-in for the AdMob ad service: an ad request.
package com.google.ads;

public class AdRequest {
}
