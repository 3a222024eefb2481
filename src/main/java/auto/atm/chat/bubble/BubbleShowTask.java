/*
 * Shows a chat message or emoticon in the bubble attached to the named seat. A message that is a
 * key in ChatPanel.emoticonCodes becomes an atlas icon that rises, swells and shrinks, then hides.
 * Any other message is treated as text: it is laid into a background sized to its width, wrapped
 * when long, placed to one side of the seat, and hidden after 3 s. Both paths choose the placement
 * from the GameState singleton's owner.queue and the seat index, and they start by clearing the
 * bubble's earlier actions so a new message replaces an old one.
 */
package auto.atm.chat.bubble;

import auto.atm.GameConfig;
import auto.atm.component.Actions;
import auto.atm.asset.Assets;
import auto.atm.core.GameState;
import auto.atm.core.PlayerSeat;
import auto.atm.ui.ChatBubble;
import auto.atm.ui.ChatPanel;
import auto.atm.ui.HideAction;
import auto.atm.ui.HideAction2;
import auto.atm.ui.HideAction3;

public final class BubbleShowTask implements Runnable {
    final GameTable owner;
    final String seatName;
    final String message;

    public BubbleShowTask(GameTable gameTableScreen, String seatName, String message) {
        this.owner = gameTableScreen;
        this.seatName = seatName;
        this.message = message;
    }

    @Override
    public final void run() {
        // The seat name must resolve through seatIndexOf to a valid slot in seats; the same lookup
        // is repeated on the next line.
        ChatBubble output = owner.seats[owner.seatIndexOf(seatName)].chipBadge;
        PlayerSeat seat = owner.seats[owner.seatIndexOf(seatName)];
        String text = this.message;
        output.clearActions();
        // Only a key that maps to a non-null code counts as an emoticon, and that code is the
        // atlas region name used below.
        if(ChatPanel.emoticonCodes.get(text) != null) {
            // Emoticon: show the icon beside the seat and let it pop
            if(GameState.getInstance().owner.queue != 1 && GameState.getInstance().owner.queue != 0 && GameState.getInstance().owner.queue != 3
                    && GameState.getInstance().owner.queue != 6 && GameState.getInstance().owner.queue != 11) {
                if(GameState.getInstance().owner.queue == 8 || GameState.getInstance().owner.queue == 5 || GameState.getInstance().owner.queue == 2
                        || GameState.getInstance().owner.queue == 4) {
                    switch(seat.seatIndex) {
                        case 0:
                        case 3:
                        case 4:
                            // Seats 0, 3 and 4 get the icon 40 to the right of the seat's x; seats
                            // 1 and 2 get it 60 to the left, both 20 below.
                            output.setPosition(seat.getX() + 40f, seat.getY() - 20f);
                            break;
                        case 1:
                        case 2:
                            output.setPosition(seat.getX() - 60f, seat.getY() - 20f);
                            break;
                        default:
                            break;
                    }
                }
            }
            else {
                // In this layout seat 2 moves to the right side and seat 4 has no case, so seat 4
                // keeps its previous position.
                switch(seat.seatIndex) {
                    case 0:
                    case 2:
                    case 3:
                        output.setPosition(seat.getX() + 40f, seat.getY() - 20f);
                        break;
                    case 1:
                        output.setPosition(seat.getX() - 60f, seat.getY() - 20f);
                        break;
                    default:
                        break;
                }
            }

            // Both text backgrounds are hidden, so only the badge is seen.
            output.avatar.setVisible(false);
            output.frame.setVisible(false);
            output.badge.setVisible(true);
            output.badge.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().atlas.findRegion(ChatPanel.emoticonCodes.get(text))));
            output.badge.setOriginX(output.badge.getWidth() / 2f);
            output.badge.setOriginY(output.badge.getHeight() / 2f);
            // Clears any text left from an earlier message so that it does not show over the icon.
            output.setMessage("");
            // Sizing the bubble to the icon lets the origin on the next line sit at the icon's
            // centre, so scaling grows it around that point.
            output.setSize(output.badge.getWidth(), output.badge.getHeight());
            output.setOrigin(output.getWidth() / 2f, output.getHeight() / 2f);
            output.setVisible(true);
            // scaleBy adds to the current scale, so a bubble at scale 1 is at 2 when the sequence
            // starts.
            output.scaleBy(1f, 1f);
            // The steps run one after another: rise 40 in 0.4 s, scale to 1.5 in 0.4 s, hold 1 s,
            // return to scale 1 in 0.4 s, then hide, about 2.2 s in all.
            output.addAction(Actions.sequence(Actions.moveTo(output.getX(), output.getY() + 40f, 0.4f), Actions.scaleTo(1.5f, 1.5f, 0.4f), Actions.delay(1f), Actions.scaleTo(1f, 1f, 0.4f), new HideAction(output)));
        }
        else {
            // Text: size the background to the message and wrap long text
            output.setMessage(text);
            // Decides which background's height centres the text and which hide action runs at the
            // end.
            boolean centerOnAvatar;
            if(GameState.getInstance().owner.queue != 1 && GameState.getInstance().owner.queue != 0 && GameState.getInstance().owner.queue != 3
                    && GameState.getInstance().owner.queue != 6 && GameState.getInstance().owner.queue != 11) {
                if(GameState.getInstance().owner.queue == 8 || GameState.getInstance().owner.queue == 5 || GameState.getInstance().owner.queue == 2
                        || GameState.getInstance().owner.queue == 4) {
                    switch(seat.seatIndex) {
                        case 0:
                        case 3:
                        case 4:
                            // One line of text gets a background 20 wider than the text and 30
                            // high.
                            output.avatar.setWidth(output.message.getWidth() + 20f);
                            output.avatar.setHeight(30f);
                            output.frame.setWidth(output.message.getWidth() + 20f);
                            output.frame.setHeight(30f);
                            // Text 150 or wider is capped at a 170 background, and its height
                            // grows by 30 per 150 of width; for example, text 375 wide gives
                            // (375/150 + 1) × 30 = 105.
                            if(output.message.getWidth() >= 150f) {
                                output.avatar.setWidth(170f);
                                output.avatar.setHeight((output.message.getWidth() / 150f + 1f) * 30f);
                                output.frame.setWidth(170f);
                                output.frame.setHeight((output.message.getWidth() / 150f + 1f) * 30f);
                                output.message.setWidth(150f);
                                output.message.setWrap(true);
                            }

                            // Right-side seats put the bubble's left edge at the seat's centre and
                            // use the avatar background with left-aligned text.
                            output.setPosition(seat.getX() + seat.frame.getWidth() / 2f, seat.getY());
                            output.message.setAlignment(8);
                            output.avatar.setVisible(true);
                            output.frame.setVisible(false);
                            centerOnAvatar = true;
                            break;
                        case 1:
                        case 2:
                            output.avatar.setWidth(output.message.getWidth() + 20f);
                            output.avatar.setHeight(30f);
                            output.frame.setWidth(output.message.getWidth() + 20f);
                            output.frame.setHeight(30f);
                            if(output.message.getWidth() >= 150f) {
                                output.avatar.setWidth(170f);
                                output.avatar.setHeight((output.message.getWidth() / 150f + 1f) * 30f);
                                output.frame.setWidth(170f);
                                output.frame.setHeight((output.message.getWidth() / 150f + 1f) * 30f);
                                output.message.setWidth(150f);
                                output.message.setWrap(true);
                            }

                            // Left-side seats end the bubble half a frame left of the seat's x;
                            // for example, seat x 500, frame 100 and background 170 give 500 − 170
                            // − 50 = 280.
                            output.setPosition(seat.getX() - output.avatar.getWidth() - seat.frame.getWidth() / 2f, seat.getY() - 20f);
                            output.message.setAlignment(16);
                            output.frame.setVisible(true);
                            output.avatar.setVisible(false);
                            centerOnAvatar = false;
                            break;
                        default:
                            centerOnAvatar = true;
                            break;
                    }
                }
                else {
                    // Under other queue values no sizing or placement is done, so the bubble keeps
                    // its last size and spot.
                    centerOnAvatar = true;
                }
            }
            else {
                switch(seat.seatIndex) {
                    case 0:
                        output.avatar.setWidth(output.message.getWidth() + 20f);
                        output.avatar.setHeight(30f);
                        output.frame.setWidth(output.message.getWidth() + 20f);
                        output.frame.setHeight(30f);
                        // Seat 0 wraps against the screen width instead of 150: the background and
                        // text become GameConfig.width − 100 wide once the text reaches width −
                        // 150.
                        if(output.message.getWidth() >= GameConfig.width - 150) {
                            output.avatar.setWidth(GameConfig.width - 100);
                            output.avatar.setHeight((output.message.getWidth() / (GameConfig.width - 150) + 1f) * 30f);
                            output.frame.setWidth(GameConfig.width - 100);
                            output.frame.setHeight((output.message.getWidth() / (GameConfig.width - 150) + 1f) * 30f);
                            output.message.setWidth(GameConfig.width - 100);
                            output.message.setWrap(true);
                        }

                        // Seat 0's bubble sits 40 below the seat, not level with it.
                        output.setPosition(seat.getX() + seat.frame.getWidth() / 2f, seat.getY() - 40f);
                        output.message.setAlignment(8);
                        output.avatar.setVisible(true);
                        output.frame.setVisible(false);
                        // The avatar is shown but the frame height is used for centring; both were
                        // given the same height above, so the text still sits in the middle of the
                        // visible background.
                        centerOnAvatar = false;
                        break;
                    case 1:
                        output.avatar.setWidth(output.message.getWidth() + 20f);
                        output.avatar.setHeight(30f);
                        output.frame.setWidth(output.message.getWidth() + 20f);
                        output.frame.setHeight(30f);
                        if(output.message.getWidth() >= 150f) {
                            output.avatar.setWidth(170f);
                            output.avatar.setHeight((output.message.getWidth() / 150f + 1f) * 30f);
                            output.frame.setWidth(170f);
                            output.frame.setHeight((output.message.getWidth() / 150f + 1f) * 30f);
                            output.message.setWidth(150f);
                            output.message.setWrap(true);
                        }

                        // This case sets no alignment, so the text keeps whatever alignment an
                        // earlier message left.
                        output.setPosition(seat.getX() - output.avatar.getWidth() - seat.frame.getWidth() / 2f, seat.getY() - 20f);
                        output.frame.setVisible(true);
                        output.avatar.setVisible(false);
                        centerOnAvatar = false;
                        break;
                    case 2:
                    case 3:
                        output.avatar.setWidth(output.message.getWidth() + 20f);
                        output.avatar.setHeight(30f);
                        output.frame.setWidth(output.message.getWidth() + 20f);
                        output.frame.setHeight(30f);
                        if(output.message.getWidth() >= 150f) {
                            output.avatar.setWidth(170f);
                            output.avatar.setHeight((output.message.getWidth() / 150f + 1f) * 30f);
                            output.frame.setWidth(170f);
                            output.frame.setHeight((output.message.getWidth() / 150f + 1f) * 30f);
                            output.message.setWidth(150f);
                            output.message.setWrap(true);
                        }

                        output.setPosition(seat.getX() + seat.frame.getWidth() / 2f, seat.getY());
                        output.message.setAlignment(8);
                        output.avatar.setVisible(true);
                        output.frame.setVisible(false);
                        centerOnAvatar = false;
                        break;
                    default:
                        centerOnAvatar = true;
                        break;
                }
            }

            // Hides any emoticon left from an earlier call.
            output.badge.setVisible(false);
            // Origin at bottom centre of the bubble.
            output.setOrigin(output.getWidth() / 2f, 0f);
            output.setVisible(true);
            if(centerOnAvatar) {
                output.message.setY(output.avatar.getHeight() / 2f - output.message.getHeight() / 2f);
                // A zero-length moveTo jumps at once, shifting y by half the seat frame minus the
                // avatar height; for example, a frame 100 high and an avatar 30 high give +20. The
                // bubble then holds 3 s before it hides.
                output.addAction(Actions.sequence(Actions.moveTo(output.getX(), output.getY() + seat.frame.getHeight() / 2f - output.avatar.getHeight(), 0f), Actions.delay(3f), new HideAction2(output)));
            }
            else {
                output.message.setY(output.frame.getHeight() / 2f - output.message.getHeight() / 2f);
                // Same jump and 3 s hold as the other branch; only the hide action differs.
                output.addAction(Actions.sequence(Actions.moveTo(output.getX(), output.getY() + seat.frame.getHeight() / 2f - output.avatar.getHeight(), 0f), Actions.delay(3f), new HideAction3(output)));
            }
        }
    }
}
