/**
 * Opens a new simulation window each time button_Begin is called.
 */
public class reliability extends begin{
 public void button_Begin(){
   new relFrame().show();
 }
}
