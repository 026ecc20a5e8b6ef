/*
 * Supplies a ViewPager2 with one IKunFragment page per IKunTypeInfo in the list, handing each page
 * its info through a Bundle under the key "bundle_ikun". A null list yields zero pages.
 */
package com.quatevel.qualitymonster.ikun.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.quatevel.qualitymonster.ikun.fragment.IKunFragment;
import com.quatevel.qualitymonster.ikun.mvvm.response.IKunTypeInfo;

import java.util.List;

public final class IKunClubPagerAdapter extends FragmentStateAdapter {
    public final List<IKunTypeInfo> infos;

    public IKunClubPagerAdapter(IKunClubActivity iKunClubActivity, List<IKunTypeInfo> list) {
        super(iKunClubActivity);
        this.infos = list;
    }

    @Override
    public final Fragment createFragment(int i) {
        List<IKunTypeInfo> list = this.infos;
        // With a null list the bundle holds a null info, but getItemCount then returns 0, so
        // ViewPager2 requests no page; a position past the list end throws from get.
        IKunTypeInfo info = list != null ? list.get(i) : null;
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_ikun", info);
        Fragment fragment = new IKunFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final int getItemCount() {
        List<IKunTypeInfo> list = this.infos;
        if (list != null) {
            return list.size();
        }
        return 0;
    }
}
