package emailpage2;

/**
 * A profile, as handed to a ProfileListener.
 */
public class Profile {
}
