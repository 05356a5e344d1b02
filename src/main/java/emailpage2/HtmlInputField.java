package emailpage2;

import org.apache.ecs.html.Input;

/**
 * <p>
 * This class is used to create an HTML input with all its properties.
 * </p>
 */
public final class HtmlInputField extends Input {

  /**
   * A locally defined constant holding the serial-ID.
   */
  public final static long serialVersionUID = 6881271623822464561L;

  /**
   * Constructs a new html input field with data from a profile field object.
   */
  public HtmlInputField(ProfileField field) {

    // set the parameters to the input
    setID(field.id);
    // The field id is used as both the id and the name attribute, so the submitted parameter name
    // equals the element id.
    setName(field.id);
    setType(field.type);
    setValue(field.value);
    setClass(field.cssClass);

    // set additional behavior
    setSize(field.size);
    setMaxlength(field.maxLength);
    setChecked(field.checked);
  }
}
