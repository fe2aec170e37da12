/*
 * Declares an empty model type with no fields or methods of its own.
 */
package calberia.zhtv.ui.main.model;

public class NewsDetail {
}
