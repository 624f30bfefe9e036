package com.telvazo.taketrip.fragment;

// 行程详情-行李准备
public class FragmentTripDetailsLuggage {
}
