package calberia.zhtv.ui.main.model;

/**
 * Only the element type of an unused list in LiveDetailActivity.
 */
public class NavTabEntity {
}
