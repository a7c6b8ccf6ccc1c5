// Replacement for the runtime-permission helper behind PermissionRequestKt, which no registry here
// serves: it asks the activity for the permissions and sorts the answers into granted, denied and
// denied for good (the system will not ask again).
package d.d;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class a {
    public static a_2 b(FragmentActivity activity) {
        return new a_2(activity);
    }

    public static final class a_2 {
        private final FragmentActivity activity;
        private String[] permissions = new String[0];
        private Function1<? super List<String>, Unit> onGranted, onDenied, onDeniedForever;

        a_2(FragmentActivity activity) {
            this.activity = activity;
        }

        public void h(String... permissions) {
            this.permissions = permissions;
        }

        public void b(Function1<? super List<String>, Unit> onGranted) {
            this.onGranted = onGranted;
        }

        public void d(Function1<? super List<String>, Unit> onDenied) {
            this.onDenied = onDenied;
        }

        public void e(Function1<? super List<String>, Unit> onDeniedForever) {
            this.onDeniedForever = onDeniedForever;
        }

        /** Asks; each callback is called with its part of the answer, when that part is not empty. */
        public void a() {
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = activity.getActivityResultRegistry().register("permissions:" + this.hashCode(),
                    new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                        launcher[0].unregister();
                        List<String> granted = new ArrayList<>(), denied = new ArrayList<>(), deniedForever = new ArrayList<>();
                        for (Map.Entry<String, Boolean> answer : result.entrySet()) {
                            if (answer.getValue()) {
                                granted.add(answer.getKey());
                            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, answer.getKey())) {
                                denied.add(answer.getKey());
                            } else {
                                deniedForever.add(answer.getKey());
                            }
                        }
                        call(onGranted, granted);
                        call(onDenied, denied);
                        call(onDeniedForever, deniedForever);
                    });
            launcher[0].launch(permissions);
        }

        private static void call(Function1<? super List<String>, Unit> callback, List<String> permissions) {
            if (callback != null && !permissions.isEmpty()) {
                callback.invoke(permissions);
            }
        }
    }
}
