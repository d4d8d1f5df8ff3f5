// Stand-in for the content SDK's KsContentPage: only the type of a content item.
package com.kwad.sdk.api;

public class KsContentPage {

    public static class ContentItem {
    }
}
