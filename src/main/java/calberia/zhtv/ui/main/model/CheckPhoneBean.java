package calberia.zhtv.ui.main.model;

/**
 * Response of user/doMergeBindCheck; nothing reads it.
 */
public class CheckPhoneBean {
}
