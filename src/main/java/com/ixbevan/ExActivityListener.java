/*
 * A one-method callback that receives a JSON string through sendToUnity.
 */
package com.ixbevan;

public interface ExActivityListener {
	
	
   void sendToUnity(String json);
	

}
