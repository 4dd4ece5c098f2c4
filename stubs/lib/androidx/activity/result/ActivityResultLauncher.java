// Compile stand-in for androidx.activity.result.ActivityResultLauncher (androidx.activity 1.2+; the
// activity 1.1.0 used here lacks it). PictureSelector's forResult(ActivityResultLauncher) overload
// names it; the app never builds one.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {

    public abstract void launch(I input);
}
