/*
 * Supplies the pages of a swipe view. Each position from 0 to 5 gets a new fragment from the
 * matching Layout class, and the page count comes from totalPage.
 */
package net.quanezo;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private Context _context;
    /**
     * Public and mutable. If it were raised above 6, the extra positions would receive the plain
     * empty Fragment created in getItem.
     */
    public static int totalPage = 6;

    public ViewPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this._context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Used for positions with no case, so getItem never returns null.
        Fragment f = new Fragment();
        switch (position) {
            case 0:
            f = Layout1.newInstance(_context);
            break;

            case 1:
            f = Layout2.newInstance(_context);
            break;

            case 2:
            f = Layout3.newInstance(_context);
            break;
            
            case 3:
            f = Layout4.newInstance(_context);
            break;
            
            case 4:
            f = Layout5.newInstance(_context);
            break;
            
            case 5:
            f = Layout6.newInstance(_context);
            break;

        }
        return f;
    }

    @Override
    public int getCount() {
        return totalPage;
    }
}
