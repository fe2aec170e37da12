// Stand-in for master.flame.danmaku.danmaku.model.IDanmakus (DanmakuFlameMaster), written from the
// callers in this tree: a collection of danmaku, in the order added.
package master.flame.danmaku.danmaku.model;

public interface IDanmakus extends Iterable<BaseDanmaku> {

    int size();

    /** The last one added, or null. */
    BaseDanmaku last();

    boolean addItem(BaseDanmaku item);
}
