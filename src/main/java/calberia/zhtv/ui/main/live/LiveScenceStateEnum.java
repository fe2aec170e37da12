/*
 * Integer codes for a scene's state: waiting 1, living 2, ended 3.
 */
package calberia.zhtv.ui.main.live;

public class LiveScenceStateEnum {
    public final static int WAITTING = 1;//未开始
    public final static int LIVING = 2;//直播中
    public final static int END = 3;//结束
}
