// Stand-in for Explorestack IAB (shipped with BidMachine)'s com.explorestack.iab.vast.tags.m_2 (the SDK is not served), under the name the project calls:
// only the members the project's files call. The SDK's internals are not rebuilt, so its methods
// do nothing and return empty values.
package com.explorestack.iab.vast.tags;

public class m_2 {

}
