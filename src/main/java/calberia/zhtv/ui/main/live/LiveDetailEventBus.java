/*
 * Message object that carries one LiveDetailBean in a public, mutable field.
 */
package calberia.zhtv.ui.main.live;

import calberia.zhtv.ui.main.model.LiveDetailBean;

public class LiveDetailEventBus {
    public LiveDetailBean detail;
    public LiveDetailEventBus(LiveDetailBean detail) {
        this.detail = detail;
    }
}
