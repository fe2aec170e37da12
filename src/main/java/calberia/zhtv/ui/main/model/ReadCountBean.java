package calberia.zhtv.ui.main.model;

/**
 * Response of mcontent/addReadCountGzh; nothing reads it.
 */
public class ReadCountBean {
}
