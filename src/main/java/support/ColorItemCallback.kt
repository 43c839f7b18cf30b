package support

/**
 * A palette list whose rows can be dragged into a new order (see ItemTouchCallBack).
 */
interface ColorItemCallback
