// Stand-in for the Facebook SDK's Response: the answer to a request.
package com.facebook;

public class Response {
}
