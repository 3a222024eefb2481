package auto.atm.widget;

import auto.atm.component.Group;

/**
 * Panel holding one side's list of rows; taixiu.ui.TaiXiuScreen keeps one for each side of a
 * session.
 */
public class ListPanel extends Group {
}
