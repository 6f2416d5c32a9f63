/*
 * Callback that receives a SceneNode together with a TextSticker.
 */
package unnamed;

public interface ResultCallback6 {
    void handle(SceneNode item, TextSticker sticker);
}
