package emailpage2;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.rules.TemporaryFolder;

/** What the host sets up for a test: a profiles folder of its own and no module installed yet. */
public abstract class HostTest {

  @ClassRule
  public static TemporaryFolder profiles = new TemporaryFolder();

  @BeforeClass
  public static void pointAtProfiles() {
    System.setProperty("nfx.profilespath", profiles.getRoot().getPath());
  }

  @Before
  public void noModuleInstalled() {
    ModuleBase.installedModules.clear();
  }

  /** Returns what the host's message box showed while the check ran, and asserts the check refused. */
  static String refusal(java.util.concurrent.Callable<Boolean> check) throws Exception {
    PrintStream err = System.err;
    ByteArrayOutputStream warnings = new ByteArrayOutputStream();
    System.setErr(new PrintStream(warnings, true));
    try {
      org.junit.Assert.assertFalse(check.call());
    } finally {
      System.setErr(err);
    }
    return warnings.toString();
  }
}
