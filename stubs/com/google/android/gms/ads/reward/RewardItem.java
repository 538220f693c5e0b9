// Stand-in for the Mobile Ads library, which is an ad service and is not served here.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
