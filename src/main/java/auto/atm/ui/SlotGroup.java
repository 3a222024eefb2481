/*
 * Shows card values with a fixed pool of card actors built by the constructor, showing the first N
 * for the N entries in selectedValues and hiding the rest. addValue, removeValue,
 * setSelectedValues and clearValues edit that list and then call relayout. relayout rescales the
 * cards, assigns their values, sets visibility and positions the visible cards according to
 * layoutMode. relayoutWithSelection does the same and also marks cards whose value appears in a
 * given array. animateSelection and setValues rebuild the list and then set card scale;
 * animateSelection can also queue a staggered animation on each card. The pool never grows.
 */
package auto.atm.ui;

import auto.atm.GameConfig;
import auto.atm.combo.ArrayUtil;
import auto.atm.config.AppConfig;
import auto.atm.component.Action;
import auto.atm.component.Actions;
import auto.atm.component.Group;
import auto.atm.component.RotateToAction;
import auto.atm.component.RunnableAction;
import auto.atm.component.ScaleToAction;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Card slot display group for the game UI.
 * Provides animated placement, selection highlighting, and multiple layout modes.
 */
public final class SlotGroup extends Group {

    /**
     * Horizontal step per card at full or 0.75 scale; used as the gap whenever all visible cards
     * fit within maxWidth.
     */
    public float slotSize;
    public float maxWidth;
    private float spacing;
    /**
     * When true, relayout stacks every visible card at the origin instead of spreading them.
     */
    public boolean instant;
    public GameConfig owner;
    /**
     * Holds capacity actors; slot i displays entry i of selectedValues.
     */
    public Vector<CardActor> slots;
    public boolean enabled;
    public boolean allSelected;
    private boolean compact = false;

    public boolean locked = false;

    ArrayList<com.badlogic.gdx.math.Vector2> items = new ArrayList<com.badlogic.gdx.math.Vector2>();
    /**
     * Card values in display order; its size decides how many pool cards are visible.
     */
    public Vector<Integer> selectedValues;

    private int layoutMode;
    private int capacity;

    /**
     * @param layoutMode Layout style: 0=centered, 1=left-aligned, 2=right-aligned, 3=centered and stretched, 4=left-aligned and stretched
     * @param maxWidth Maximum display width in pixels
     * @param compact Whether to use compact sizing (0.75 scale)
     * @param capacity Number of card slots
     * @param enabled Whether slots respond to touch events
     */
    public SlotGroup(int layoutMode, int maxWidth, boolean compact, int capacity, boolean enabled, GameConfig owner) {
        this.layoutMode = layoutMode;
        this.maxWidth = maxWidth;
        this.compact = compact;
        this.capacity = capacity;
        this.owner = owner;

        if (compact)
            slotSize = 0.75f * CardActor.getSmallCardWidth();
        else
            slotSize = CardActor.getSmallCardWidth();

        instant = false;
        this.slots = new Vector<CardActor>();

        // Every slot starts hidden with card 53, so relayout only has to reveal the first N.
        for (int i = 0; i < capacity; i++) {
            CardActor card = new CardActor();
            card.setCard(53);
            card.setVisible(false);
            if (compact)
                card.setScale(0.75f);
            else
                card.setScale(1f);

            // Disabled slots ignore touches; enabled ones keep the actor's default touchability.
            if (!enabled)
                card.setTouchable(Touchable.disabled);

            slots.add(card);
            this.addActor(card);
        }

        this.selectedValues = new Vector<Integer>();
        this.allSelected = false;
    }

    /**
     * Same as the main constructor, but builds the cards with the alternative CardActor constructor.
     */
    public SlotGroup(int layoutMode, int maxWidth, boolean compact, int capacity, boolean enabled, GameConfig owner, byte unused) {
        this.layoutMode = layoutMode;
        this.maxWidth = maxWidth;
        this.compact = compact;
        this.capacity = capacity;
        this.owner = owner;

        if (compact)
            slotSize = 0.75f * CardActor.getSmallCardWidth();
        else
            slotSize = CardActor.getSmallCardWidth();

        instant = false;
        this.slots = new Vector<CardActor>();

        for (int i = 0; i < capacity; i++) {
            // Only the CardActor constructor differs from the main constructor; the byte argument
            // is not stored.
            CardActor card = new CardActor((byte) 0);
            card.setCard(53);
            card.setVisible(false);
            if (compact)
                card.setScale(0.75f);
            else
                card.setScale(1f);

            if (!enabled)
                card.setTouchable(Touchable.disabled);

            slots.add(card);
            this.addActor(card);
        }

        this.selectedValues = new Vector<Integer>();
        this.allSelected = false;
    }

    /** Reposition and show/hide slots based on current selected values. */
    public void relayout() {
        // Any exception, such as more values than slots, is printed and skips the remaining steps.
        try {
            // Scale is reapplied to every slot, so each relayout overrides any scale an animation
            // has set.
            for (int i = 0; i < capacity; i++) {
                if (compact)
                    slots.get(i).setScale(0.75f);
                else
                    slots.get(i).setScale(1f);
            }

            for (int i = 0; i < selectedValues.size(); i++) {
                slots.get(i).setCard(selectedValues.get(i));
                slots.get(i).setVisible(true);
            }

            // Slots past the value count are hidden but keep their old card value.
            for (int i = selectedValues.size(); i < capacity; i++) {
                slots.get(i).setVisible(false);
            }

            if (instant) {
                for (int i = 0; i < selectedValues.size(); i++) {
                    slots.get(i).setPosition(0, 0);
                }
            } else if (layoutMode == 0) {
                // Cards keep their natural step when they fit and overlap evenly otherwise: 8
                // cards of 50 in a 300 width give spacing 37.5.
                if (maxWidth >= (float)selectedValues.size() * slotSize)
                    spacing = slotSize;
                else
                    spacing = maxWidth / selectedValues.size();

                // Both branches centre the row on x = 0. Four cards at spacing 50 land at -75,
                // -25, 25 and 75. Three cards land at -50, 0 and 50, because 3 / 2 is integer 1.
                if (selectedValues.size() % 2 == 0) {
                    for (int i = 0; i < selectedValues.size(); i++) {
                        slots.get(i).setPosition(
                            -(selectedValues.size() / 2 - 0.5f) * spacing + i * spacing, 0);
                    }
                } else {
                    for (int i = 0; i < selectedValues.size(); i++) {
                        slots.get(i).setPosition(
                            -(selectedValues.size() / 2) * spacing + i * spacing, 0);
                    }
                }
            } else if (layoutMode == 1) {
                if (maxWidth >= (float)selectedValues.size() * slotSize)
                    spacing = slotSize;
                else
                    spacing = maxWidth / selectedValues.size();

                // Left-aligned: the first card sits at x = 0 and the row grows to the right.
                for (int i = 0; i < selectedValues.size(); i++) {
                    slots.get(i).setPosition(i * spacing, 0);
                }
            } else if (layoutMode == 2) {
                if (maxWidth >= (float)selectedValues.size() * slotSize)
                    spacing = slotSize;
                else
                    spacing = maxWidth / selectedValues.size();

                // Right-aligned: the last card sits at 0, so three cards at spacing 50 give -100,
                // -50 and 0.
                for (int i = 0; i < selectedValues.size(); i++) {
                    slots.get(i).setPosition(
                        -(selectedValues.size() - 1) * spacing + i * spacing, 0);
                }
            } else if (layoutMode == 3) {
                // The stretched modes always divide maxWidth by the count, so cards spread to fill
                // it even when there is room to spare. With no values the float division gives
                // infinity, but no card is placed.
                spacing = maxWidth / selectedValues.size();
                if (selectedValues.size() % 2 == 0) {
                    for (int i = 0; i < selectedValues.size(); i++) {
                        slots.get(i).setPosition(
                            -(selectedValues.size() / 2 - 0.5f) * spacing + i * spacing, 0);
                    }
                } else {
                    for (int i = 0; i < selectedValues.size(); i++) {
                        slots.get(i).setPosition(
                            -(selectedValues.size() / 2) * spacing + i * spacing, 0);
                    }
                }
            } else if (layoutMode == 4) {
                spacing = maxWidth / (selectedValues.size());
                for (int i = 0; i < selectedValues.size(); i++) {
                    slots.get(i).setPosition(i * spacing, 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends without checking duplicates or capacity, then redraws at once.
     */
    public void addValue(int cardValue) {
        selectedValues.add(cardValue);
        relayout();
    }

    /**
     * These settings only take effect at the next relayout; visible cards keep their scale and
     * position until then.
     */
    public void configure(int layoutMode, int maxWidth, boolean compact) {
        this.layoutMode = layoutMode;
        this.maxWidth = maxWidth;
        this.compact = compact;

        if (compact)
            slotSize = 0.75f * CardActor.getSmallCardWidth();
        else
            slotSize = CardActor.getSmallCardWidth();
    }

    /**
     * Applies to every pool slot, visible or hidden.
     */
    public void setAllSelected(boolean selectAll) {
        allSelected = selectAll;
        for (int i = 0; i < slots.size(); i++) {
            slots.get(i).selected = selectAll;
        }
    }

    /**
     * Works like relayout, but first clears selected on each visible card and then sets it
     * wherever the card's value appears in values. A null or empty array leaves every card
     * unselected. Exceptions are swallowed without output.
     */
    public void relayoutWithSelection(int[] values) {
        try {
            for (int i = 0; i < capacity; i++) {
                if (compact)
                    slots.get(i).setScale(0.75f);
                else
                    slots.get(i).setScale(1f);
            }

            for (int i = 0; i < selectedValues.size(); i++) {
                slots.get(i).setCard(selectedValues.get(i));
                slots.get(i).setVisible(true);
                slots.get(i).selected = false;
            }

            if (values != null && values.length > 0) {
                for (int i = 0; i < selectedValues.size(); i++) {
                    for (int j = 0; j < values.length; j++) {
                        // Compares cardIndex, the value the actor holds after setCard; a value
                        // repeated in the array simply selects the same card again.
                        if (slots.get(i).cardIndex == values[j])
                            slots.get(i).selected = true;
                    }
                }
            }

            for (int i = selectedValues.size(); i < capacity; i++) {
                slots.get(i).setVisible(false);
            }

            if (instant) {
                for (int i = 0; i < selectedValues.size(); i++) {
                    slots.get(i).setPosition(0, 0);
                }
            } else if (layoutMode == 0) {
                if (maxWidth >= (float)selectedValues.size() * slotSize)
                    spacing = slotSize;
                else
                    spacing = maxWidth / selectedValues.size();

                if (selectedValues.size() % 2 == 0) {
                    for (int i = 0; i < selectedValues.size(); i++) {
                        slots.get(i).setPosition(
                            -(selectedValues.size() / 2 - 0.5f) * spacing + i * spacing, 0);
                    }
                } else {
                    for (int i = 0; i < selectedValues.size(); i++) {
                        slots.get(i).setPosition(
                            -(selectedValues.size() / 2) * spacing + i * spacing, 0);
                    }
                }
            } else if (layoutMode == 1) {
                if (maxWidth >= (float)selectedValues.size() * slotSize)
                    spacing = slotSize;
                else
                    spacing = maxWidth / selectedValues.size();

                for (int i = 0; i < selectedValues.size(); i++) {
                    slots.get(i).setPosition(i * spacing, 0);
                }
            } else if (layoutMode == 2) {
                if (maxWidth >= (float)selectedValues.size() * slotSize)
                    spacing = slotSize;
                else
                    spacing = maxWidth / selectedValues.size();

                for (int i = 0; i < selectedValues.size(); i++) {
                    slots.get(i).setPosition(
                        -(selectedValues.size() - 1) * spacing + i * spacing, 0);
                }
            } else if (layoutMode == 3) {
                spacing = maxWidth / selectedValues.size();
                if (selectedValues.size() % 2 == 0) {
                    for (int i = 0; i < selectedValues.size(); i++) {
                        slots.get(i).setPosition(
                            -(selectedValues.size() / 2 - 0.5f) * spacing + i * spacing, 0);
                    }
                } else {
                    for (int i = 0; i < selectedValues.size(); i++) {
                        slots.get(i).setPosition(
                            -(selectedValues.size() / 2) * spacing + i * spacing, 0);
                    }
                }
            } else if (layoutMode == 4) {
                spacing = maxWidth / (selectedValues.size());
                for (int i = 0; i < selectedValues.size(); i++) {
                    slots.get(i).setPosition(i * spacing, 0);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * A null array becomes an empty list and an empty array is applied as is, neither touching
     * instant. Otherwise the list is rebuilt and every visible card shrunk to 0. Each card is then
     * either restored to target scale at once or given an animation sequence.
     */
    public void animateSelection(int[] values, boolean animated, boolean instant) {
        if (values == null) {
            this.setSelectedValues(new int[0]);
        } else if (values.length == 0) {
            this.setSelectedValues(values);
        } else {
            this.instant = instant;
            this.setSelectedValues(values);

            float targetScale;
            if (this.compact)
                targetScale = 0.75f;
            else
                targetScale = 1f;

            for (int i = 0; i < selectedValues.size(); i++) {
                slots.get(i).setScale(0.0f);
            }

            for (int i = 0; i < selectedValues.size(); i++) {
                if (animated) {
                    CardActor card = getSlot(i);
                    // Target point is the screen centre minus half the card and the parent and
                    // group offsets, handed to PlaceCardTask with the target scale.
                    float targetX = GameConfig.width / 2 - card.getWidth() / 2.0f
                                    - this.getParent().getX() - this.getX();
                    float targetY = GameConfig.height / 2
                                    - this.getParent().getY() - this.getY()
                                    - card.getHeight() / 2.0f;
                    // The position relayout just assigned, where the card moves back to at the end
                    // of the sequence.
                    float origX = card.getX();
                    float origY = card.getY();

                    try {
                        // Scaling to 0 over 0.11 * i seconds staggers the cards: card 0 goes on at
                        // once and card 3 after 0.33 s.
                        ScaleToAction scaleToZero = Actions.scaleTo(0, 0, 0.11f * i, Interpolation.circle);
                        RunnableAction place = Actions.run(new PlaceCardTask(this, card, targetScale, targetX, targetY, i, instant));
                        // The spin and the move back run in parallel over AppConfig.minBetStep
                        // seconds; the final rotateTo(0) then clears the -360 rotation.
                        RotateToAction spinRotate = Actions.rotateTo(-360.0f, AppConfig.minBetStep, Interpolation.circle);
                        RotateToAction resetRotate = Actions.rotateTo(0.0f);
                        Action moveBack = Actions.moveTo(origX, origY, AppConfig.minBetStep, Interpolation.circle);
                        Action dramaticReveal = Actions.parallel(spinRotate, moveBack);

                        Action fullSequence = Actions.sequence(
                            scaleToZero, place, dramaticReveal, resetRotate);

                        card.addAction(fullSequence);
                    } catch (Exception e) {
                        // Fallback: just set scale and position directly
                        card.setScale(targetScale);
                        card.setPosition(origX, origY);
                    }
                } else {
                    // Without animation, the cards go straight back to full size.
                    slots.get(i).setScale(targetScale);
                }
            }
        }
    }

    public void setValues(int[] values, int[] selectedValues) {
        if (values == null) {
            this.setSelectedValues(new int[0]);
        } else if (values.length == 0) {
            this.setSelectedValues(values);
        } else {
            this.instant = false;
            // Clears the list and hides every slot, re-adds each value (each add triggers a
            // relayout), then relayouts once more to mark the cards whose values are in the second
            // array.
            this.selectedValues.clear();
            this.relayoutWithSelection(selectedValues);

            for (int i = 0; i < values.length; i++) {
                addValue(values[i]);
            }
            this.relayoutWithSelection(selectedValues);

            float targetScale;
            if (this.compact)
                targetScale = 0.75f;
            else
                targetScale = 1f;

            // Shrinking and restoring in the same call leaves every visible card at target scale.
            for (int i = 0; i < this.selectedValues.size(); i++) {
                slots.get(i).setScale(0.0f);
            }

            for (int i = 0; i < this.selectedValues.size(); i++) {
                slots.get(i).setScale(targetScale);
            }
        }
    }

    /**
     * Searches only the visible slots and returns the first card with a matching value, or null.
     */
    public CardActor findSlot(int cardValue) {
        try {
            for (int i = 0; i < selectedValues.size(); i++) {
                if (slots.get(i).cardIndex == cardValue)
                    return slots.get(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * values must not be null; each value is added one at a time, and each add triggers a
     * relayout.
     */
    public void setSelectedValues(int[] values) {
        selectedValues.clear();
        relayout();
        for (int i = 0; i < values.length; i++) {
            addValue(values[i]);
        }
    }

    /**
     * Collects values of highlighted visible cards with duplicates removed; returns null, not an
     * empty array, when none is highlighted.
     */
    public int[] getCheckedValues() {
        int[] checked = null;
        for (int i = 0; i < selectedValues.size(); i++) {
            if (slots.get(i).highlighted)
                checked = ArrayUtil.append(checked, slots.get(i).cardIndex);
        }
        if (checked != null)
            checked = ArrayUtil.distinct(checked);
        return checked;
    }

    public CardActor getSlot(int index) {
        return slots.get(index);
    }

    public void selectValues(int[] values) {
        if (values != null && values.length > 0) {
            this.setAllSelected(false);
            for (int i = 0; i < values.length; i++) {
                // Values with no visible card are skipped, and only the first matching card is
                // marked. Because setAllSelected cleared all slots first, the given values define
                // the whole selection; a null or empty array changes nothing.
                if (this.findSlot(values[i]) != null)
                    this.findSlot(values[i]).selected = true;
            }
        }
    }

    /**
     * Reads every pool slot, hidden ones included, so the array's length equals the slot count.
     */
    public int[] getAllValues() {
        int[] allValues = null;
        for (int i = 0; i < slots.size(); i++) {
            allValues = ArrayUtil.append(allValues, slots.get(i).cardIndex);
        }
        if (allValues == null)
            allValues = new int[0];
        return allValues;
    }

    /**
     * Removes only the first occurrence. The boxed entry is unboxed and compared by value, and
     * remove(i) removes by index.
     */
    public void removeValue(int cardValue) {
        for (int i = 0; i < selectedValues.size(); i++) {
            if (selectedValues.get(i) == cardValue) {
                selectedValues.remove(i);
                relayout();
                break;
            }
        }
    }

    /**
     * Returns the shown values with duplicates removed, or an empty array, never null, when
     * nothing is shown.
     */
    public int[] getValues() {
        int[] result = null;
        for (int i = 0; i < selectedValues.size(); i++) {
            result = ArrayUtil.append(result, selectedValues.get(i));
        }
        if (result != null)
            result = ArrayUtil.distinct(result);
        if (result == null)
            result = new int[0];
        return result;
    }

    /**
     * Empties the list; relayout then hides every slot.
     */
    public void clearValues() {
        selectedValues.clear();
        relayout();
    }
}
