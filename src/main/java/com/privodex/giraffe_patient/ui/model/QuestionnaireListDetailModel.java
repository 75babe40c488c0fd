/*
 * Implements the contract's Model with no members, so it holds no state and makes no calls.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.ui.contract.QuestionnaireListDetailContract;

public class QuestionnaireListDetailModel implements QuestionnaireListDetailContract.Model {
}
