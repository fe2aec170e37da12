// Stand-in for com.youth.banner OnBannerListener: a tap on the banner's page at the given
// 0-based position (the index in the list given to setImages).
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
