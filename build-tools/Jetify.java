import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Set;

/** Build step: rewrites the Support Library references of the AARs named on the command line to AndroidX, in place. */
public class Jetify {
    public static void main(String[] args) {
        for (String path : args) {
            File in = new File(path);
            File out = new File(path + ".jetified");
            Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, true, false, null)
                    .transform2(Set.of(new FileMapping(in, out)), true, false);
            if (!in.delete() || !out.renameTo(in)) throw new IllegalStateException("cannot replace " + in);
        }
    }
}
