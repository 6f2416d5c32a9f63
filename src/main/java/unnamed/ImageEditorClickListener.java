/*
 * One click listener class serves many image editor buttons. The action byte fixed at construction
 * chooses what a click does to the fragment. Some actions switch the editor mode, some commit or
 * cancel the pending element, some finish cropping, one forwards a back press, and every action
 * code with no case of its own performs an undo.
 */
package unnamed;

import android.view.View;

import one.mixin.android.ui.imageeditor.ImageEditorFragment;
import one.mixin.android.widget.imageeditor.ImageEditorView;

public final class ImageEditorClickListener implements View.OnClickListener {
    public final byte action;
    public final ImageEditorFragment fragment;

    public ImageEditorClickListener(ImageEditorFragment imageEditorFragment, byte b2) {
        this.action = b2;
        this.fragment = imageEditorFragment;
    }

    @Override
    public void onClick(View view) {
        byte b2 = action;
        ImageEditorFragment imageEditorFragment = this.fragment;
        // Action codes 7 and any code above 9 reach the default case, which is undo.
        switch (b2) {
            case 0:
                imageEditorFragment.dismiss(false);
                return;
            // Codes 1 to 3 switch to Crop, Text and Draw.
            case 1:
                ImageEditorFragment.Mode mode = ImageEditorFragment.Mode.Crop;
                imageEditorFragment.setMode(mode, true);
                return;
            case 2:
                ImageEditorFragment.Mode mode2 = ImageEditorFragment.Mode.Text;
                imageEditorFragment.setMode(mode2, true);
                return;
            case 3:
                ImageEditorFragment.Mode mode3 = ImageEditorFragment.Mode.Draw;
                imageEditorFragment.setMode(mode3, true);
                return;
            // The commit is chosen by the current mode: text elements are committed with false,
            // drawings with true, and crop calls finishCrop. The mode is set back to None
            // afterwards for every mode.
            case 4:
                final EditorElement element = imageEditorFragment.pendingElement;
                ImageEditorFragment.Mode mode4 = imageEditorFragment.mode;
                switch (mode4) {
                    case Text:
                        ((ImageEditorView) imageEditorFragment.getBinding().imageEditorView).getModel().commitElement(element, false);
                        break;
                    case Draw:
                        ((ImageEditorView) imageEditorFragment.getBinding().imageEditorView).getModel().commitElement(element, true);
                        break;
                    case Crop:
                        imageEditorFragment.finishCrop();
                        break;
                    default:
                        break;
                }
                imageEditorFragment.setMode(ImageEditorFragment.Mode.None, true);
                return;
            // This cancels back to None without committing the pending element.
            case 5:
                imageEditorFragment.setMode(ImageEditorFragment.Mode.None, true);
                return;
            case 6:
            case 8:
                imageEditorFragment.finishCrop();
                return;
            // This does nothing if the host activity or its back dispatcher is null.
            case 9:
                FragmentActivityHolder fragmentActivity = imageEditorFragment.getHostActivity();
                if (fragmentActivity == null) {
                    return;
                }
                ActionHandler3 editListener = fragmentActivity.getBackDispatcher();
                if (editListener != null) {
                    editListener.dispatchBack();
                    return;
                }
                return;
            // Crop mode undoes against the crop history, and other modes against the edit history.
            // updateUndoRedo receives the stacks before applyUndo changes them.
            default:
                one.mixin.android.widget.imageeditor.model.EditorModel model = ((ImageEditorView) imageEditorFragment.getBinding().imageEditorView).getModel();
                boolean m = model.inCropMode();
                EditHistory modifierParams = m ? model.cropHistory : model.editHistory;
                model.updateUndoRedo(modifierParams.undoStack, modifierParams.redoStack, m);
                model.applyUndo(modifierParams);
        }
    }
}
