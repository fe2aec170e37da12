// Stand-in for master.flame.danmaku.danmaku.model.android.Danmakus (DanmakuFlameMaster), written from
// the callers in this tree: the list-backed IDanmakus.
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

public class Danmakus implements IDanmakus {

    /**
     * Keeps items in the order added, while the library's default Danmakus sorts them by time.
     */
    private final List<BaseDanmaku> mItems = new ArrayList<>();

    public Danmakus() {
    }

    @Override
    public int size() {
        return mItems.size();
    }

    @Override
    public BaseDanmaku last() {
        return mItems.isEmpty() ? null : mItems.get(mItems.size() - 1);
    }

    @Override
    public boolean addItem(BaseDanmaku item) {
        return mItems.add(item);
    }

    @Override
    public Iterator<BaseDanmaku> iterator() {
        return mItems.iterator();
    }
}
